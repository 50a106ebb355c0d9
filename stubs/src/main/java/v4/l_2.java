/* Stand-in for the Play-services Tasks utility (obfuscated): a waits for a task and returns its result. */
package v4;

import java.util.concurrent.ExecutionException;

public final class l_2 {
    public static <R> R a(Task<R> task) throws ExecutionException, InterruptedException {
        task.done.await();
        if (task.error != null) {
            throw new ExecutionException(task.error);
        }
        return task.result;
    }
}
