/*
 * A continuation step carrying the given coroutine context that checks each resumed result with
 * ResultChecks.throwIfFailure, then returns it unchanged.
 */
package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

import nd.ResultChecks

import sd.ContextSuspendStep

class SuspendContextContinuation(completion: Continuation<Any?>, context: CoroutineContext) : ContextSuspendStep(completion, context) {
    override fun invokeSuspend(result: Any?): Any? {
        ResultChecks.throwIfFailure(result)
        return result
    }
}
