/*
 * Carries a target and a kind, and on run performs one view- or SDK-related action on the target.
 * Examples are running back handling, collapsing a toolbar's expanded action view, hiding a
 * progress bar, and resetting table-tracking flags. The kind decides the cast, so a mismatched
 * target fails at run time; kind 2 has no branch and falls to the last one.
 */
package app.dispatch

import androidx.appcompat.widget.Toolbar
import androidx.core.widget.ContentLoadingProgressBar
import androidx.emoji2.text.g

import app.dispatch.j_2

import io.sentry.flutter.SentryFlutterReplayRecorder
import io.sentry.SentryOptions

import java.util.Arrays

import sdk.pendo.io.Pendo
import sdk.pendo.io.PendoInternal
import sdk.pendo.io.views.custom.PendoFloatingVisualGuideView
import sdk.pendo.io.views.custom.videoplayer.PendoYoutubePlayer

class ViewActionRunnable(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val activity = target as j_2
                try {
                    // Only the two known framework failures are swallowed, matched by exact
                    // message text. Any other IllegalStateException or NullPointerException is
                    // rethrown.
                    j_2.`access$onBackPressed$s1027565324`(activity)
                } catch (e: IllegalStateException) {
                    if (e.message != "Can not perform this action after onSaveInstanceState") {
                        throw e
                    }
                } catch (e: NullPointerException) {
                    if (e.message != "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference") {
                        throw e
                    }
                }
            }
            1 -> {
                val toolbar = target as Toolbar
                // The null-safe chain means a toolbar without mExpandedMenuPresenter or without an
                // expanded item does nothing.
                val expandedItem = toolbar.mExpandedMenuPresenter?.mCurrentExpandedItem
                if (expandedItem != null) {
                    expandedItem.collapseActionView()
                }
            }
            // 8 is View.GONE, so the bar is removed from layout and not just made invisible.
            3 -> (target as ContentLoadingProgressBar).setVisibility(8)
            4 -> (target as g.b_2).c()
            5 -> {
                val tracker = target as y1.g
                // The tracker lock is taken before the observed-tables lock. Under both locks,
                // every entry of b is reset to false and d is set true.
                synchronized(tracker) {
                    tracker.f = false
                    val observedTables = tracker.h
                    synchronized(observedTables) {
                        Arrays.fill(observedTables.b, false)
                        observedTables.d = true
                    }
                }
            }
            6 -> (target as xb.c_2.f_2).b()
            7 -> (target as io.flutter.plugin.platform.n_2).g(false)
            8 -> (target as SentryOptions).loadLazyFields()
            9 -> {
                val metrics = target as io.sentry.android.core.performance.c_2
                // This work runs only when counter A0 is zero. The profiler is closed and dropped
                // only if it exists and is still running.
                if (metrics.A0.get() == 0) {
                    metrics.s = false
                    val profiler = metrics.w0
                    if (profiler != null && profiler.isRunning()) {
                        metrics.w0.close()
                        metrics.w0 = null
                    }
                }
            }
            10 -> SentryFlutterReplayRecorder.a(target as SentryFlutterReplayRecorder)
            11 -> PendoInternal.f(target as Pendo.PendoOptions)
            12 -> PendoFloatingVisualGuideView.a(target as PendoFloatingVisualGuideView)
            else -> PendoYoutubePlayer.b(target as PendoYoutubePlayer)
        }
    }
}
