// App.dispatch kinds: Sentry scope files written and cleared, activity results delivered, crash reports deleted, process lifecycle.
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.sentry.SentryOptions;
import io.sentry.cache.f_2;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Exercises several dispatch runnables on shared objects, with each step depending on the state
 * left by the one before. TaskRunnable kind 11 writes the transaction name into the scope cache,
 * and CleanupRunnable kind 10 replays release and tags to the options observers and empties that
 * cache. ActivityResultRunnable and ResultRunnable deliver results through a registry, and
 * ActionRunnable kind 6 deletes unsent crash reports. ActionRunnable kind 1 steps
 * ProcessLifecycleOwner down according to its counters, and LifecycleActionObserver mirrors the
 * result into a tracker.
 */
@RunWith(RobolectricTestRunner.class)
public class DispatchKindsTest {
    @Test
    public void scopeFilesAreWrittenAndCleared() throws Exception {
        SentryOptions options = new SentryOptions();
        options.setCacheDirPath(RuntimeEnvironment.getApplication().getCacheDir().getPath());
        options.setRelease("app@2");
        options.getTags().put("tab", "viewer");
        f_2 scope = new f_2(options);
        // f_2 is registered as a scope observer so that writes through it reach the cache files.
        options.addScopeObserver(scope);
        List<Object> mirrored = new ArrayList<>();
        // Only the release (g) and tags (a) callbacks record anything, so mirrored shows exactly
        // what the cleanup replays.
        options.getOptionsObservers().add(new SentryOptions.OptionsObserver() {
            public void g(String release) { mirrored.add(release); }
            public void f(String proguardUuid) { }
            public void b(SentryOptions.SdkVersion sdkVersion) { }
            public void c(String dist) { }
            public void e(String environment) { }
            public void a(Map<String, String> tags) { mirrored.add(tags); }
            public void d(Double replayErrorSampleRate) { }
        });
        // Scope files live in .scope-cache under the options' cache directory.
        File dir = new File(options.getCacheDirPath(), ".scope-cache");
        File transaction = new File(dir, "transaction.json");

        new TaskRunnable(11, scope, "Checkout").run();
        // The name is stored JSON-encoded, so Checkout is written as "Checkout" with quotes.
        assertEquals("\"Checkout\"", Files.readString(transaction.toPath()));
        new TaskRunnable(11, scope, null).run();
        // A null name deletes the file instead of writing null.
        assertFalse(transaction.exists());

        // The test fills the cache with three kinds of state before cleanup: a transaction file,
        // tags.json through o, and an entry in scope.b.a().
        new TaskRunnable(11, scope, "Open").run();
        scope.o("viewer", "tags.json");
        scope.b.a().a(new io.sentry.d_2());
        new CleanupRunnable(options, 10).run();
        // The release is replayed before the tags.
        assertEquals(List.of("app@2", Map.of("tab", "viewer")), mirrored);
        // The directory still exists after cleanup, since list() returns an array rather than
        // null, but it is empty.
        assertEquals(0, dir.list().length);
        assertTrue(scope.b.a().isEmpty());
    }

    @Test
    public void activityResultsReachTheLaunchedCallback() {
        j_2.g registry = new j_2.g();
        List<Object> delivered = new ArrayList<>();
        registry.a.put(5, "pick");
        registry.a.put(6, "unregistered");
        registry.d.add("pick");
        // Only "pick" has a callback; "unregistered" has none.
        registry.e_4.put("pick", new j_2.g.c_3(delivered::add));

        new ActivityResultRunnable(registry, 5, new f.a_2.a_3("first")).run();
        new ActivityResultRunnable(registry, 5, new f.a_2.a_3("again")).run();
        new ActivityResultRunnable(registry, 6, new f.a_2.a_3("kept")).run();
        // The second result for code 5 is not delivered, which is why "pick" is added to
        // registry.d again before ResultRunnable.
        assertEquals(List.of("first"), delivered);
        // Code 6 has no callback, so its result is kept in registry.f under its key.
        assertEquals("kept", registry.f.get("unregistered"));

        registry.d.add("pick");
        new ResultRunnable(5, registry, new android.content.IntentSender.SendIntentException("gone"), 0).run();
        Intent intent = (Intent) delivered.get(1);
        // The SendIntentException reaches the same callback as an Intent with the intent-sender
        // request action, second in delivered.
        assertEquals("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST", intent.getAction());
    }

    @Test
    public void crashReportsDeletedAndProcessStopped() throws Exception {
        FirebaseCrashlytics.getInstance().unsentReports.add("report");
        v4.j_2<Object> deleted = new v4.j_2<>();
        new ActionRunnable(deleted, 6).run();
        // A null result means the deletion completed without an exception.
        assertNull(v4.l_2.a(deleted.a));
        assertTrue(FirebaseCrashlytics.getInstance().unsentReports.isEmpty());

        ProcessLifecycleOwner owner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
        // Starting from RESUMED with resumedCounter 0 and startedCounter 1, kind 1 will leave
        // STARTED but not yet stop.
        owner.registry.setCurrentState(Lifecycle.State.RESUMED);
        owner.resumedCounter = 0;
        owner.startedCounter = 1;
        owner.pauseSent = false;
        owner.stopSent = false;
        b2.b_2 tracker = new b2.b_2();
        LifecycleActionObserver observer = new LifecycleActionObserver(tracker, 1);
        owner.registry.addObserver(observer);
        // The observer catches up on the current RESUMED state as soon as it is added, which sets
        // tracker.f.
        assertTrue(tracker.f);

        new ActionRunnable(owner, 1).run();
        // With startedCounter still 1, the state drops only to STARTED and tracker.f stays set.
        assertEquals(Lifecycle.State.STARTED, owner.registry.getCurrentState());
        assertTrue(tracker.f);
        owner.startedCounter = 0;
        new ActionRunnable(owner, 1).run();
        // Once startedCounter is 0, the state drops to CREATED, stopSent is set and tracker.f
        // clears.
        assertEquals(Lifecycle.State.CREATED, owner.registry.getCurrentState());
        assertFalse(tracker.f);
        assertTrue(owner.stopSent);
        // The owner comes from ProcessLifecycleOwner.get(), which is shared, so the observer is
        // removed to keep it out of other tests.
        owner.registry.removeObserver(observer);
    }
}
