/*
 * Dispatches on kind to one of several cleanup or deferred actions and casts target to that
 * branch's expected type, so the creator must pair kind and target correctly. The actions include
 * running and clearing a pending task, pushing option values to observers before wiping persisted
 * scope files, and unregistering a network callback under a lock. Kinds 1 and 3 have no branch of
 * their own, so they fall to the default branch and hand their target to ba.d_2.w as a File.
 */
package app.dispatch

import android.content.Context

import androidx.appcompat.widget.b1_2

import app.dispatch.j_2

import io.flutter.embedding.engine.renderer.FlutterRenderer
import io.sentry.android.core.AppLifecycleIntegration
import io.sentry.android.core.NetworkBreadcrumbsIntegration
import io.sentry.SentryLevel
import io.sentry.SentryOptions

import java.io.File
import java.io.IOException
import java.util.Collections

import y1.i_2

class CleanupRunnable(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val executor = target as j_2.f_2
                val pending = executor.s
                // s is cleared only after the pending task returns, so a later run of this branch
                // finds null and does not repeat it.
                if (pending != null) {
                    pending.run()
                    executor.s = null
                }
            }
            2 -> {
                (target as b1_2).a()
                throw NullPointerException()
            }
            4 -> androidx.fragment.app.j_2.M(target as androidx.fragment.app.j_2)
            5 -> androidx.profileinstaller.ProfileInstaller.writeProfile(target as Context, v1.b_2(1), androidx.profileinstaller.ProfileInstaller.EMPTY_DIAGNOSTICS, false)
            6 -> {
                target as i_2
                Collections.emptyList<Any>()
                throw NullPointerException()
            }
            7 -> (target as q7.d_2).b(false)
            8 -> target as FlutterRenderer.d_2
            9 -> {
                // Completes with null at once; an exception thrown from b is routed to a instead.
                val completion = target as v4.j_2<Any?>
                try {
                    completion.b(null)
                } catch (e: Exception) {
                    completion.a(e)
                }
            }
            10 -> {
                val options = target as SentryOptions
                // Every registered observer receives the current release, proguard UUID, SDK
                // version, dist, environment, tags and session replay value, so observers mirror
                // the options before the persisted scope is reset.
                for (observer in options.optionsObservers) {
                    observer.g(options.getRelease())
                    observer.f(options.getProguardUuid())
                    observer.b(options.getSdkVersion())
                    observer.c(options.getDist())
                    observer.e(options.getEnvironment())
                    observer.a(options.getTags())
                    observer.d(options.getSessionReplay().b)
                }

                // When a persisting scope observer exists, its breadcrumb queue and each named
                // scope file are cleared. A failed queue clear is logged, and the file removals
                // still run.
                val scopeObserver = options.findPersistingScopeObserver()
                if (scopeObserver != null) {
                    try {
                        scopeObserver.b.a().clear()
                    } catch (e: IOException) {
                        scopeObserver.a.logger.f(SentryLevel.ERROR, "Failed to clear breadcrumbs from file queue", e)
                    }
                    scopeObserver.l("user.json")
                    scopeObserver.l("level.json")
                    scopeObserver.l("request.json")
                    scopeObserver.l("fingerprint.json")
                    scopeObserver.l("contexts.json")
                    scopeObserver.l("extras.json")
                    scopeObserver.l("tags.json")
                    scopeObserver.l("trace.json")
                    scopeObserver.l("transaction.json")
                }
            }
            11 -> (target as io.sentry.android.core.n_2).a(null, true)
            12 -> (target as AppLifecycleIntegration).b()
            13 -> {
                val integration = target as NetworkBreadcrumbsIntegration
                // Holding X makes the check, unregister and reset of f0 one step, so another
                // thread locking X never sees f0 between the unregister and the reset.
                synchronized(integration.X) {
                    if (integration.f0 != null) {
                        val context = integration.f
                        val logger = integration.A
                        val callback = integration.f0
                        integration.s.javaClass
                        val manager = io.sentry.android.core.internal.util.a_2.e(context, logger)
                        // With no manager available the unregister is skipped, but f0 is still set
                        // to null below.
                        if (manager != null) {
                            try {
                                // Any Throwable from unregistering is logged as a warning and not
                                // rethrown, so the debug log and reset still happen.
                                manager.unregisterNetworkCallback(callback)
                            } catch (e: Throwable) {
                                logger.f(SentryLevel.WARNING, "unregisterNetworkCallback failed", e)
                            }
                        }
                        integration.A.l(SentryLevel.DEBUG, "NetworkBreadcrumbsIntegration removed.")
                    }
                    integration.f0 = null
                }
            }
            14 -> (target as io.sentry.android.core.performance.c_2).d()
            else -> ba.d_2.w(target as File)
        }
    }
}
