/* Stand-in for the Kotlin stdlib's ContinuationImpl (Kotlin cannot subclass the internal one), with its plain and
   explicit-context constructors: resumeWith runs invokeSuspend and resumes the completion. */
package sd;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public abstract class ContinuationImpl {
    public final Continuation<Object> completion;
    public final CoroutineContext context;

    public ContinuationImpl(Continuation<Object> completion) {
        this(completion, completion == null ? null : completion.getContext());
    }

    protected ContinuationImpl(Continuation<Object> completion, CoroutineContext context) {
        this.completion = completion;
        this.context = context;
    }

    public abstract Object invokeSuspend(Object result);

    public CoroutineContext getContext() {
        return context;
    }

    public void resumeWith(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
            if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return;
            }
        } catch (Throwable t) {
            outcome = kotlin.ResultKt.createFailure(t);
        }
        if (completion != null) {
            completion.resumeWith(outcome);
        }
    }
}
