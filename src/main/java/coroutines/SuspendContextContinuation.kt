/*
 * A continuation step carrying the given coroutine context that checks each resumed result with
 * ResultKt.throwOnFailure, then returns it unchanged.
 */
package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

import nd.ResultKt

import sd.ContinuationImpl

class SuspendContextContinuation(completion: Continuation<Any?>, context: CoroutineContext) : ContinuationImpl(completion, context) {
    override fun invokeSuspend(result: Any?): Any? {
        ResultKt.throwOnFailure(result)
        return result
    }
}
