/* Stand-in for a library's serial task queue: one daemon worker thread. */
package app.adapters;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class TaskQueue {
    private final Executor executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "TaskQueue");
        thread.setDaemon(true);
        return thread;
    });

    public Executor getExecutor() {
        return executor;
    }
}
