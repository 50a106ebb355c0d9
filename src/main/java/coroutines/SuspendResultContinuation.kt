/*
 * A continuation step that checks the resumed result with ResultChecks.throwIfFailure, then
 * returns that same value unchanged.
 */
package coroutines

import kotlin.coroutines.Continuation

import nd.ResultChecks

import sd.SuspendStep

class SuspendResultContinuation(completion: Continuation<Any?>?) : SuspendStep(completion) {
    override fun invokeSuspend(result: Any?): Any? {
        ResultChecks.throwIfFailure(result)
        return result
    }
}
