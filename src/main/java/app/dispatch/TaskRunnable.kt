/*
 * Pairs a kind with a target and an argument, casts both to the types that kind expects, and
 * performs one deferred task. Tasks include stamping view tags, scheduling a delayed
 * profile-install step, running a task and reporting its outcome, and collecting per-app Firebase
 * results into one completion. Kind 2 has no branch and falls to the last one.
 */
package app.dispatch

import android.content.Context
import android.os.Looper
import android.view.Choreographer
import android.view.View

import androidx.profileinstaller.ProfileInstallerInitializer

import app.dispatch.a0_2
import app.dispatch.j_2
import app.dispatch.q_2

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin
import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry
import io.sentry.f0
import io.sentry.i_2
import io.sentry.SentryLevel
import io.sentry.r0_2

import java.util.Random

import r6.`h_2$a`

class TaskRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any,
    @JvmField val argument: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as j_2).addObserverForBackInvoker(argument as a0_2)
            1 -> {
                val helper = target as androidx.constraintlayout.motion.widget.ViewTransition
                val views = argument as Array<View>
                // A value of -1 in mSetsTag or mClearsTag means no tag key, so that loop is skipped.
                // Otherwise every view gets the current nanoTime under mSetsTag and has mClearsTag cleared.
                if (helper.mSetsTag != -1) {
                    for (view in views) {
                        view.setTag(helper.mSetsTag, System.nanoTime())
                    }
                }
                if (helper.mClearsTag != -1) {
                    for (view in views) {
                        view.setTag(helper.mClearsTag, null)
                    }
                }
            }
            3 -> {
                val context = argument as Context
                val handler = ProfileInstallerInitializer.Handler28Impl.createAsync(Looper.getMainLooper())
                // Math.max(1000, 1) is 1000, so the delay is 5000 to 5999 ms; for example, nextInt
                // returning 250 posts after 5250 ms.
                val delay = Random().nextInt(Math.max(1000, 1))
                handler.postDelayed(q_2(context, 3), (delay + 5000).toLong())
            }
            4 -> {
                val task = target as Runnable
                val completer = argument as r6.h_2.b_2
                // Success calls i(null) and any Exception from the task goes to j, so the
                // completer receives one outcome either way.
                try {
                    task.run()
                    (completer as `h_2$a`).`this$0`.i(null)
                } catch (e: Exception) {
                    (completer as `h_2$a`).`this$0`.j(e)
                }
            }
            5 -> pb.a_2.a(target as bc.b_2, argument as pb.a_2)
            6 -> {
                val plugin = target as kc.c_2
                val completion = argument as v4.j_2<Any?>
                try {
                    // The first run only sets s; later runs first pass the reinitialize result
                    // through v4.l_2.a.
                    if (!plugin.s) {
                        plugin.s = true
                    } else {
                        v4.l_2.a(FlutterFirebasePluginRegistry.didReinitializeFirebaseCore())
                    }
                    // The map values are copied under the lock on k, so the loop below iterates a
                    // snapshot rather than l itself.
                    val apps = synchronized(l6.e_2.k) {
                        ArrayList<l6.e_2>(l6.e_2.l.values)
                    }
                    val results = ArrayList<kc.e_2.f_2>(apps.size)
                    for (app in apps) {
                        val appCompletion = v4.j_2<Any?>()
                        // Each app is handed to the cached pool, and v4.l_2.a on its completion's
                        // a is taken before the next app, so results keep the order of apps. Any
                        // exception fails the whole completion.
                        FlutterFirebasePlugin.cachedThreadPool.execute(androidx.fragment.app.h_2(plugin, app, appCompletion, 3))
                        results.add(v4.l_2.a(appCompletion.a) as kc.e_2.f_2)
                    }
                    completion.b(results)
                } catch (e: Exception) {
                    completion.a(e)
                }
            }
            7 -> (target as i_2).k(argument as r0_2)
            8 -> {
                val collector = target as io.sentry.android.core.internal.util.l_2
                val logger = argument as f0
                try {
                    // A failure to get the Choreographer is logged at ERROR and leaves y0
                    // unchanged.
                    collector.y0 = Choreographer.getInstance()
                } catch (e: Throwable) {
                    logger.f(
                        SentryLevel.ERROR,
                        "Error retrieving Choreographer instance. Slow and frozen frames will not be reported.",
                        e,
                    )
                }
            }
            9 -> (target as io.sentry.android.ndk.c_2).b.a(argument as String?)
            10 -> (target as io.sentry.cache.f_2).o(argument as io.sentry.protocol.c_2?, "contexts.json")
            11 -> {
                val scopeObserver = target as io.sentry.cache.f_2
                // A null transaction removes transaction.json; otherwise the name is written to
                // that file.
                val transaction = argument as String?
                if (transaction == null) {
                    scopeObserver.l("transaction.json")
                } else {
                    scopeObserver.o(transaction, "transaction.json")
                }
            }
            else -> sdk.pendo.io.a8.e_2.g(target as sdk.pendo.io.a8.e_2, argument as List<Nothing>?)
        }
    }
}
