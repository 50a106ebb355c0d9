/* Stand-in for the Kotlin stdlib's ContinuationImpl with an explicit context (renamed). */
package sd;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public abstract class ContextSuspendStep extends SuspendStep {
    public ContextSuspendStep(Continuation<Object> completion, CoroutineContext context) {
        super(completion, context);
    }
}
