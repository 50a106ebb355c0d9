/*
 * Holds a target object and an integer kind, and on run casts the target to the type that kind
 * expects and performs one deferred action on it. The actions include process lifecycle dispatch,
 * deleting unsent crash reports, and clearing a persisted breadcrumb queue. The kind must match
 * the target's real type, because a mismatch fails with ClassCastException only when the runnable
 * executes. Any kind above 9 falls to the last branch.
 */
package app.dispatch

import android.view.View

import androidx.lifecycle.ProcessLifecycleOwner

import app.dispatch.j_2

import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.sentry.SentryLevel

import java.io.IOException

import sdk.pendo.io.h9.t0_2
import sdk.pendo.io.views.custom.videoplayer.PendoYoutubePlayer

class ActionRunnable(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> j_2.B(target as j_2)
            1 -> {
                // Sends ON_PAUSE and then ON_STOP once the matching counters have dropped to zero
                val owner = target as ProcessLifecycleOwner
                val resumedCount = owner.resumedCounter
                val registry = owner.registry
                // pauseSent is set before ON_PAUSE is dispatched, and the stop check below needs it, so
                // ON_STOP can only follow a recorded pause.
                if (resumedCount == 0) {
                    owner.pauseSent = true
                    registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE)
                }
                if (owner.startedCounter == 0 && owner.pauseSent) {
                    registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP)
                    // stopSent is set only after ON_STOP has been dispatched.
                    owner.stopSent = true
                }
            }
            2 -> {
                target as y1.k_2
                throw NullPointerException()
            }
            3 -> {
                val source = target as r3.p_2
                val task = unnamed.c_2(source, 6)
                source.d.a(task)
            }
            4 -> (target as com.google.android.material.timepicker.a_2).o()
            5 -> (target as zb.c_2).s.e.prefetchDefaultFontManager()
            6 -> {
                val completion = target as v4.j_2<Any?>
                // Success calls b(null) and any Exception goes to a, so the waiting side always
                // gets exactly one outcome.
                try {
                    FirebaseCrashlytics.getInstance().deleteUnsentReports()
                    completion.b(null)
                } catch (e: Exception) {
                    completion.a(e)
                }
            }
            7 -> (target as io.sentry.android.core.performance.c_2).d()
            8 -> {
                val scopeObserver = target as io.sentry.cache.f_2
                // An IOException while clearing the queue is logged at ERROR and swallowed, not
                // rethrown.
                try {
                    scopeObserver.b.a().clear()
                } catch (e: IOException) {
                    scopeObserver.a.logger.f(SentryLevel.ERROR, "Failed to clear breadcrumbs from file queue", e)
                }
            }
            9 -> t0_2.q(target as View)
            else -> PendoYoutubePlayer.d(target as PendoYoutubePlayer)
        }
    }
}
