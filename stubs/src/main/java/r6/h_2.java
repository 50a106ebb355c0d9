/* Stand-in for a resolvable future (obfuscated); i sets the value, j the failure, on a CompletableFuture. */
package r6;

import java.util.concurrent.CompletableFuture;

public class h_2 extends CompletableFuture<Object> {
    public boolean i(Object value) {
        return complete(value);
    }

    public boolean j(Throwable t) {
        return completeExceptionally(t);
    }

    public interface b_2 extends callbacks.TaskHandle {
    }
}
