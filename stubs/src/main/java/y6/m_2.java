/* Stand-in for Crashlytics' UserMetadata (obfuscated): user id g (marked until persisted), workers b. */
package y6;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicMarkableReference;

/**
 * g starts null and unmarked; Worker.a runs tasks in order on one daemon thread.
 */
public class m_2 {
    public final AtomicMarkableReference<String> g = new AtomicMarkableReference<>(null, false);
    public final Workers b = new Workers();

    public static final class Workers {
        public final Worker b = new Worker();
    }

    public static final class Worker {
        private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "Crashlytics disk write");
            t.setDaemon(true);
            return t;
        });

        public void a(Runnable task) {
            executor.execute(task);
        }
    }
}
