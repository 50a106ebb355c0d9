// App.adapters.DispatchRunnable's queued task and data-collection kinds; ServiceAdapter's kind-chosen reads.
package app.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.provider.Settings;
import android.util.JsonReader;

import apps.AppInstance;

import java.io.StringReader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import r6.h_2;
import r6.h_2$a;
import v4.ResultCompleter;
import v4.l_2;

/**
 * Runs DispatchRunnable and ServiceAdapter under Robolectric, choosing behaviour by the trailing
 * kind number. With kind 0, DispatchRunnable runs a Runnable on the TaskQueue's thread and
 * completes an h_2 with null or with the thrown exception. With kind 2, it sets data collection on
 * the AppInstance with the given name and fails with IllegalStateException when there is none.
 * ServiceAdapter reads a global setting (kind 7) or the app's ApplicationInfo (kind 0), and it
 * parses JSON into a Map (kind 0) or a JSONObject (kind 3).
 */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    @Test
    public void dispatchRunnableQueuesTasksAndSwitchesDataCollection() throws Exception {
        TaskQueue queue = new TaskQueue();
        // A one-slot array lets the lambda record the thread name, since a lambda can only capture
        // effectively final locals.
        String[] thread = new String[1];
        h_2 done = new h_2();
        new DispatchRunnable(queue, (Runnable) () -> thread[0] = Thread.currentThread().getName(), new h_2$a(done), 0).run();
        // The bounded wait makes a lost completion fail with a timeout instead of hanging the
        // test.
        assertNull(done.get(5, TimeUnit.SECONDS));
        assertEquals("TaskQueue", thread[0]);
        h_2 failed = new h_2();
        new DispatchRunnable(queue, (Runnable) () -> {
            throw new IllegalStateException("boom");
        }, new h_2$a(failed), 0).run();
        // The task's own exception surfaces as the cause of ExecutionException, with its message
        // kept.
        assertEquals("boom", assertThrows(ExecutionException.class, () -> failed.get(5, TimeUnit.SECONDS)).getCause().getMessage());

        // The instance must exist under this name before kind 2 runs, because the lookup is by
        // name.
        AppInstance app = new AppInstance("adapters-test");
        ResultCompleter enabled = new ResultCompleter();
        new DispatchRunnable("adapters-test", true, enabled, 2).run();
        assertNull(l_2.a(enabled.a));
        assertEquals(true, app.dataCollectionEnabled);
        ResultCompleter missing = new ResultCompleter();
        new DispatchRunnable("no-such-app", true, missing, 2).run();
        assertTrue(assertThrows(ExecutionException.class, () -> l_2.a(missing.a)).getCause() instanceof IllegalStateException);
    }

    @Test
    public void serviceAdapterReadsByKind() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The test seeds device_name first, so kind 7 has a value to return.
        Settings.Global.putString(context.getContentResolver(), "device_name", "Tablet");
        assertEquals("Tablet", new ServiceAdapter(7).a(context));
        assertEquals(context.getPackageName(), ((ApplicationInfo) new ServiceAdapter(0).a(context)).packageName);

        String json = "{\"pages\": [1, 2.5], \"title\": \"t\"}";
        Map<?, ?> map = (Map<?, ?>) new ServiceAdapter(0).read(new JsonReader(new StringReader(json)));
        // Integers come back as Long and decimals as Double: 1 becomes 1L and 2.5 stays 2.5.
        assertEquals(List.of(1L, 2.5), map.get("pages"));
        // A fresh JsonReader is needed because the first read consumed the stream.
        JSONObject object = (JSONObject) new ServiceAdapter(3).read(new JsonReader(new StringReader(json)));
        assertEquals("t", object.getString("title"));
    }
}
