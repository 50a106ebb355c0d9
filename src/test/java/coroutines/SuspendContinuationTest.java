// SuspendContextContinuation and SuspendResultContinuation hand a resumed value or failure on to their completion.
package coroutines;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;

public class SuspendContinuationTest {
    private final List<Object> resumed = new ArrayList<>();
    /**
     * The completion records whatever it is resumed with, unchanged, so the two continuations can
     * be compared by what they passed on.
     */
    private final Continuation<Object> completion = new Continuation<Object>() {
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        public void resumeWith(Object result) {
            resumed.add(result);
        }
    };

    @Test
    public void resumesTheCompletionWithTheResult() {
        // createFailure wraps the exception as a Kotlin Result failure, and the same object is
        // used in both failure calls.
        Object failure = ResultKt.createFailure(new IllegalStateException("x"));
        new SuspendResultContinuation(completion).resumeWith("a");
        new SuspendResultContinuation(completion).resumeWith(failure);
        new SuspendContextContinuation(completion, EmptyCoroutineContext.INSTANCE).resumeWith("b");
        new SuspendContextContinuation(completion, EmptyCoroutineContext.INSTANCE).resumeWith(failure);
        // Equal list contents in this order mean each continuation hands success and failure alike
        // straight to the completion.
        assertEquals(List.of("a", failure, "b", failure), resumed);
    }
}
