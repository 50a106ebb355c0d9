/* Stand-in for a merged-lambda Executor (obfuscated): kind 1 runs tasks in place, others on a new thread. */
package v1;

import java.util.concurrent.Executor;

public final class b_2 implements Executor {
    private final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable task) {
        if (kind == 1) {
            task.run();
        } else {
            new Thread(task).start();
        }
    }
}
