/*
 * Packs several unrelated deferred actions into one Runnable. The three captured values are cast
 * to whatever types the branch chosen by kind expects, so a caller must pair kind with matching
 * values or run throws ClassCastException. The branches submit work to an executor, pass a call to
 * a handler, toggle an app instance and report through a completer, run a task while logging its
 * failure, or forward to a replay recorder.
 */
package app.adapters

import apps.AppInstance
import callbacks.TaskHandle
import channels.CallChannel
import channels.IncomingCall
import app.dispatch.TaskRunnable
import handlers.HandlerRegistry
import handlers.RequestHandler
import plugins.PluginRegistry
import requests.PendingRequest
import tasks.PreviousReplayFinalizer

import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.android.replay.w_2
import io.sentry.flutter.SentryFlutterReplayRecorder

import v4.ResultCompleter

/**
 * Runs one of several tasks, chosen by [kind], on the three values captured at construction.
 */
class DispatchRunnable(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int
): Runnable {
    /**
     * Reorders the arguments so the options land in first and the task in second, matching the
     * casts in branch 3; the fixed name is what appears in its error log.
     */
    constructor(task: PreviousReplayFinalizer, options: SentryOptions): this(
        options,
        task,
        "ReplayIntegration.finalize_previous_replay",
        3
    )

    override fun run() {
        when (kind) {
            0 -> {
                // Kind 0 does not run the runnable here; it wraps it and the handle in a
                // TaskRunnable of kind 4 and submits that to the queue's executor.
                val queue = first as TaskQueue
                val runnable = second as Runnable
                val handle = third as TaskHandle?
                queue.executor.execute(
                    TaskRunnable(
                        4,
                        runnable,
                        handle
                    )
                )
            }
            1 -> {
                val call = first as IncomingCall?
                val reply = second as CallChannel.ReplySink?
                val handler = third as RequestHandler
                val map = HandlerRegistry.instances
                // Kind 1 bundles the call with its reply sink, so the handler receives one request
                // plus a second object built from kind 4, the handler and that same request.
                val request = PendingRequest(call, reply)
                handler.handle(request, androidx.fragment.app.d_2(4, handler, request))
            }
            2 -> {
                val name = first as String?
                val enabled = second as Boolean?
                val completer = third as ResultCompleter
                val map = PluginRegistry.instances
                try {
                    // Any exception from the lookup or from setEnabled goes to completer.fail
                    // instead of escaping run; complete(null) happens only after setEnabled
                    // returns.
                    AppInstance.forName(name).setEnabled(enabled)
                    completer.complete(null)
                } catch (e: Exception) {
                    completer.fail(e)
                }
            }
            3 -> {
                val context = first as SentryOptions
                val runnable = second as Runnable
                val name = third as String
                try {
                    // Catching Throwable keeps a failing task, errors included, from propagating
                    // out of run; the failure is logged at ERROR as, for example, "Failed to
                    // execute task ReplayIntegration.finalize_previous_replay".
                    runnable.run()
                } catch (e: Throwable) {
                    context.logger.log(SentryLevel.ERROR, "Failed to execute task $name", e)
                }
            }
            else -> {
                // Every kind outside 0 to 3 forwards the three values, any of which may be null,
                // to the recorder's static h.
                SentryFlutterReplayRecorder.h(
                    first as SentryFlutterReplayRecorder?,
                    second as String?,
                    third as w_2?
                )
            }
        }
    }
}
