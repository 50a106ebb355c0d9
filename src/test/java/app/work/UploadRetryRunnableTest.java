// App.work: upload or retry by connectivity, SchedulerConfig equality, the dispatchers' ANR marker, transaction and number kinds.
package app.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import io.sentry.android.core.AnrV2Integration;
import io.sentry.android.core.SentryAndroidOptions;

import java.io.File;
import java.io.StringReader;
import java.nio.file.Files;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Covers UploadRetryRunnable and several app.work dispatchers. Online, the uploader n_2 drains the
 * store's events and schedules nothing. Offline, or when its fourth argument throws t3.a_2, it
 * schedules a retry at attempt + 1 and keeps the events, and the completion callback runs in every
 * case. The test also checks that SchedulerConfig compares by content, and covers
 * ValueDispatcher's ANR file, MultiTaskRunnable's transaction ids and ConsumerDispatcher's number
 * reads.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadRetryRunnableTest {
    @Test
    public void uploadsWhenOnlineAndReschedulesOtherwise() {
        Context context = RuntimeEnvironment.getApplication();
        s3.d_2 store = new s3.d_2();
        r3.WorkScheduler scheduler = new r3.WorkScheduler();
        // store fills both the store and the fourth slot; the locked uploader below swaps only the
        // fourth for a lambda that throws.
        n_2 uploader = new n_2(context, store, scheduler, store);
        l3.j_2 event = new l3.j_2();
        l3.j_2 drained = new l3.j_2();
        store.events.put(event, new ArrayList<>(List.of("page viewed")));
        store.events.put(drained, new ArrayList<>());
        int[] done = new int[1];

        new UploadRetryRunnable(uploader, event, 2, () -> done[0]++).run();
        // After one run for event the map is empty, so the drained entry with an empty list was
        // removed as well.
        assertTrue(store.events.isEmpty());
        assertTrue(scheduler.scheduled.isEmpty());

        store.events.put(event, new ArrayList<>(List.of("page viewed")));
        // A null active network makes the device look offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        new UploadRetryRunnable(uploader, event, 2, () -> done[0]++).run();
        n_2 locked = new n_2(context, store, scheduler, section -> {
            throw new t3.a_2("locked", null);
        });
        new UploadRetryRunnable(locked, event, 4, () -> done[0]++).run();
        // Attempt 2 is rescheduled as 3, and attempt 4 (locked) as 5.
        assertEquals(List.of(new AbstractMap.SimpleEntry<>(event, 3), new AbstractMap.SimpleEntry<>(event, 5)), scheduler.scheduled);
        assertTrue(store.events.containsKey(event));
        // The callback ran three times: once per run, whether the run uploaded or rescheduled.
        assertEquals(3, done[0]);

        u3.a_2 clock = new u3.a_2() {};
        Map<i3.d_2, f_2.a_2> values = Map.of(i3.d_2.DEFAULT, new f_2.a_2());
        // Content-equal maps of different Map types give equal configs and equal hash codes.
        assertEquals(new SchedulerConfig(clock, values), new SchedulerConfig(clock, new HashMap<>(values)));
        assertEquals(new SchedulerConfig(clock, values).hashCode(), new SchedulerConfig(clock, new HashMap<>(values)).hashCode());
        assertNotEquals(new SchedulerConfig(clock, values), new SchedulerConfig(clock, Map.of()));
    }

    @Test
    public void dispatcherKinds() throws Exception {
        SentryAndroidOptions options = new SentryAndroidOptions();
        options.setCacheDirPath(RuntimeEnvironment.getApplication().getCacheDir().getPath());
        new ValueDispatcher(3, new io.sentry.android.core.cache.a_2(options), options).accept(new AnrV2Integration.b_2(12345L));
        // The ANR timestamp 12345 is written as plain text to last_anr_report.
        assertEquals("12345", Files.readString(new File(options.getCacheDirPath(), "last_anr_report").toPath()));

        List<String> run = new ArrayList<>();
        eb.c_2 database = new eb.c_2(null) {
            @Override
            public boolean g(n.e_2 operation) {
                run.add((String) operation.d("sql"));
                return !"bad".equals(operation.d("sql"));
            }
        };
        // Transaction ids follow k: a BEGIN with k = 4 gets id 5.
        database.k = 4;
        Map<String, Object> begin = new HashMap<>(Map.of("sql", "BEGIN", "inTransaction", true));
        // The null is put separately because Map.of rejects null values.
        begin.put("transactionId", null);
        fb.a_2 opened = new fb.a_2(begin);
        new MultiTaskRunnable(4, database, opened).run();
        assertEquals(Map.of("transactionId", 5), opened.result);
        fb.a_2 failed = new fb.a_2(new HashMap<>(begin));
        failed.arguments.put("sql", "bad");
        new MultiTaskRunnable(4, database, failed).run();
        // The failed BEGIN still advances k from 5 to 6, but it leaves l null.
        assertEquals(6, database.k);
        assertNull(database.l);
        database.l = 5;
        new MultiTaskRunnable(4, database, new fb.a_2(Map.of("sql", "SELECT 1"))).run();
        // A statement outside a transaction leaves the current id l untouched.
        assertEquals(Integer.valueOf(5), database.l);
        new MultiTaskRunnable(4, database, new fb.a_2(Map.of("sql", "COMMIT", "inTransaction", false))).run();
        assertNull(database.l);
        // Every statement reaches g in order, the failed one included.
        assertEquals(List.of("BEGIN", "bad", "SELECT 1", "COMMIT"), run);

        io.sentry.z0_2 reader = new io.sentry.z0_2(new StringReader("[7, 2.5]"));
        reader.beginArray();
        // Both calls read from the same reader in order: 7 comes back as an integer and 2.5 as a
        // double.
        assertEquals(7, new ConsumerDispatcher(0, new io.sentry.y0_2(), reader).c());
        assertEquals(2.5, new ConsumerDispatcher(0, new io.sentry.y0_2(), reader).c());
    }
}
