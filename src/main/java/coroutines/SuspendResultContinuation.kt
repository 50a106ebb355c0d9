/*
 * A continuation step that checks the resumed result with ResultKt.throwOnFailure, then
 * returns that same value unchanged.
 */
package coroutines

import kotlin.coroutines.Continuation

import nd.ResultKt

import sd.ContinuationImpl

class SuspendResultContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    override fun invokeSuspend(result: Any?): Any? {
        ResultKt.throwOnFailure(result)
        return result
    }
}
