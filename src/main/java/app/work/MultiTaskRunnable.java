/*
 * Runnable that bundles many unrelated one-shot jobs behind one type. The constructor stores a
 * kind plus a target and an argument as Object, and run() switches on the kind, casts both objects
 * to the types that branch expects, then does a short piece of work or hands off to a static
 * helper. The caller must pair each kind with matching objects, because a mismatch fails only at
 * run time with ClassCastException. No state is shared across kinds beyond what the targets
 * themselves hold.
 */
package app.work;

import android.app.Activity;
import android.app.job.JobParameters;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.view.Window;

import androidx.core.app.FrameMetricsAggregator;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.e0_2;
import io.sentry.o0_2;
import io.sentry.protocol.b0_2;
import io.sentry.z;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import q6.u_2;

import sdk.pendo.io.actions.PendoCommand;
import sdk.pendo.io.actions.VisualGuideBase;
import sdk.pendo.io.listeners.glide.GlideListener;
import sdk.pendo.io.views.custom.videoplayer.PendoYoutubePlayer;

import w6.i0_2;
import w6.x_2;

public final class MultiTaskRunnable implements Runnable
{

    public final int kind;
    public final Object target;
    public final Object argument;

    public MultiTaskRunnable(int multiKind, Object multiTarget, Object multiArgument)
    {
        kind = multiKind;
        target = multiTarget;
        argument = multiArgument;
    }

    @Override
    public final void run()
    {
        switch (kind) {
            case 0:
                JobInfoSchedulerService jobInfo = (JobInfoSchedulerService) target;
                JobParameters jobParams = (JobParameters) argument;
                // Reading the static field forces the service class to be initialized; the value
                // itself is unused. Passing false to jobFinished tells the platform not to
                // reschedule the job.
                int jobId = JobInfoSchedulerService.f;
                jobInfo.jobFinished(jobParams, false);
                return;
            case 1:
                u_2 optional = (u_2) target;
                p7.b_2 callEvent = (p7.b_2) argument;
                // One-shot hand-off: while b still holds the sentinel u_2.d, this is the first
                // call. Inside the lock the pending handler is taken and cleared and the event is
                // recorded, so a later call sees b changed and throws. The handler is invoked
                // after the lock is released, so its callback never runs while the monitor is
                // held.
                if (optional.b == u_2.d) {
                    p7.a_2.a_3 handler;
                    synchronized (optional) {
                        handler = optional.a;
                        optional.a = null;
                        optional.b = callEvent;
                    }
                    handler.e(callEvent);
                    return;
                }
                throw new IllegalStateException("provide() can be called only once.");
            case 2:
                w6.u_2 core = (w6.u_2) target;
                Throwable th = (Throwable) argument;
                boolean skip = false;
                w6.o_2 controller = core.h;
                Thread thread = Thread.currentThread();
                // getClass() throws NullPointerException when the controller is null, so it acts
                // as a null check before any work is done.
                controller.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                x_2 exceptionHandler = controller.n;
                // When the handler's Y flag is set, the exception is dropped without being logged
                // or recorded.
                if (exceptionHandler != null && exceptionHandler.Y.get()) {
                    skip = true;
                }
                if (!skip) {
                    // Milliseconds are cut to whole seconds, e.g. 12345678 ms becomes 12345.
                    long timestampSeconds = currentTimeMillis / 1000;
                    String sessionId = controller.f();
                    String tag = "FirebaseCrashlytics";
                    // Without an open session there is nowhere to persist the event, so a warning
                    // is logged and nothing is recorded.
                    if (sessionId == null) {
                        Log.w(tag, "Tried to write a non-fatal exception while no session was open.", null);
                        return;
                    }
                    i0_2 recorder = controller.m;
                    recorder.getClass();
                    String prefix = "Persisting non-fatal event for session ";
                    String message = prefix.concat(sessionId);
                    // Level 2 is Log.VERBOSE, so the message is written only when verbose logging
                    // is enabled for the tag.
                    if (Log.isLoggable(tag, 2)) {
                        Log.v(tag, message, null);
                    }
                    recorder.e(th, thread, sessionId, "error", timestampSeconds, false);
                    return;
                }
                return;
            case 3:
                w6.u_2 source = (w6.u_2) target;
                String value = (String) argument;
                y6.m_2 store = source.h.d;
                store.getClass();
                // The value is passed through y6.d_2.a with 1024 before the comparison, so the
                // stored form and the compared form are the same.
                String truncated = y6.d_2.a(1024, value);
                synchronized (store.g) {
                    String reference = store.g.getReference();
                    boolean unchanged = false;
                    // This is null-aware equality: two nulls count as unchanged, and a null
                    // against a non-null value counts as a change.
                    if (truncated == null) {
                        if (reference == null) {
                            unchanged = true;
                        }
                    } else {
                        unchanged = truncated.equals(reference);
                    }
                    if (unchanged) {
                        return;
                    }
                    // The comparison and the write share the lock on store.g, so two concurrent
                    // calls cannot both see the old value. The follow-up h.d_2 is passed to
                    // store.b.b.a only after the lock is released, and only when the value
                    // actually changed.
                    store.g.set(truncated, true);
                }
                store.b.b.a(new h.d_2(store, 7));
                return;
            case 4:
                eb.c_2 runner = (eb.c_2) target;
                n.e_2 operation = (n.e_2) argument;
                runner.getClass();
                Object inTransactionValue = operation.d("inTransaction");
                boolean startsTransaction = false;
                Boolean inTransaction = null;
                if (inTransactionValue instanceof Boolean) {
                    inTransaction = (Boolean) inTransactionValue;
                }
                // A new transaction starts only when the operation asks for one, i() holds, and it
                // carries no transactionId yet.
                if (Boolean.TRUE.equals(inTransaction) && operation.i()
                        && (Integer) operation.d("transactionId") == null) {
                    startsTransaction = true;
                } else {
                    startsTransaction = false;
                }
                if (startsTransaction) {
                    // For example, with k at 4, k becomes 5 and l holds 5, which is later sent
                    // back as {"transactionId": 5}.
                    int nextId = runner.k + 1;
                    runner.k = nextId;
                    runner.l = Integer.valueOf(nextId);
                }
                // If g() rejects the operation, an id reserved just above is dropped from l,
                // although k keeps its incremented value; no reply is sent.
                if (!runner.g(operation)) {
                    if (startsTransaction) {
                        runner.l = null;
                        return;
                    }
                    return;
                } else if (startsTransaction) {
                    HashMap hashMap = new HashMap();
                    hashMap.put("transactionId", runner.l);
                    ((fb.a_2) operation).a(hashMap);
                    return;
                } else {
                    // An explicit false ends the current transaction by clearing l, while a
                    // missing flag leaves l in place.
                    if (Boolean.FALSE.equals(inTransaction)) {
                        runner.l = null;
                    }
                    ((fb.a_2) operation).a(null);
                    return;
                }
            case 5:
                eb.f_2 scheduler = (eb.f_2) target;
                eb.e_2 task = (eb.e_2) argument;
                scheduler.getClass();
                // The task body runs first, then it is recorded as the scheduler's f, then e runs,
                // so e sees the task that has just finished.
                task.b.run();
                scheduler.f = task;
                scheduler.e.run();
                return;
            case 6:
                pb.a_2.a((bc.b_2) target, (pb.a_2) argument);
                return;
            case 7:
                Map map = (Map) target;
                v4.j_2 result = (v4.j_2) argument;
                try {
                    Object identifierValue = map.get("identifier");
                    Objects.requireNonNull(identifierValue);
                    String identifier = (String) identifierValue;
                    FirebaseCrashlytics.getInstance().setUserId(identifier);
                    result.b(null);
                    return;
                } catch (Exception e2) {
                    result.a(e2);
                    return;
                }
            case 8:
                ((o0_2) argument).a(((z) target).a.getShutdownTimeoutMillis());
                return;
            case 9:
                ((e0_2) target).R(((SentryOptions) argument).getFlushTimeoutMillis());
                return;
            case 10:
                io.sentry.android.core.b_2 tracker = (io.sentry.android.core.b_2) target;
                Activity activity = (Activity) argument;
                FrameMetricsAggregator.a_2 metrics = tracker.a.a;
                metrics.getClass();
                // The handler thread and its Handler are static and created once, on first use,
                // then shared. Frame metrics are delivered on that thread rather than on the
                // caller's thread.
                if (FrameMetricsAggregator.a_2.e == null) {
                    HandlerThread handlerThread = new HandlerThread("FrameMetricsAggregator");
                    FrameMetricsAggregator.a_2.e = handlerThread;
                    handlerThread.start();
                    FrameMetricsAggregator.a_2.f = new Handler(FrameMetricsAggregator.a_2.e.getLooper());
                }
                // Indices 0 through 8 inclusive are checked. An array is allocated only for an
                // index whose bit is set in the mask metrics.a and that has none yet; for example,
                // mask 0b101 allocates indices 0 and 2.
                for (int index = 0; index <= 8; index++) {
                    SparseIntArray[] arrays = metrics.b;
                    if (arrays[index] == null && (metrics.a & (1 << index)) != 0) {
                        arrays[index] = new SparseIntArray();
                    }
                }
                Window window = activity.getWindow();
                window.addOnFrameMetricsAvailableListener(metrics.d, FrameMetricsAggregator.a_2.f);
                // The activity is held only through a WeakReference, so tracking it does not keep
                // it from being garbage-collected.
                metrics.c.add(new WeakReference(activity));
                return;
            case 11:
                io.sentry.android.ndk.c_2 observer = (io.sentry.android.ndk.c_2) target;
                b0_2 user = (b0_2) argument;
                io.sentry.android.ndk.b_2 nativeScope = observer.b;
                // A null user calls g() on the native scope instead of passing the four user
                // fields.
                if (user == null) {
                    nativeScope.g();
                } else {
                    nativeScope.e(user.s, user.f, user.Y, user.A);
                }
                return;
            case 12:
                io.sentry.cache.f_2 scopeCache = (io.sentry.cache.f_2) target;
                io.sentry.d_2 crumb = (io.sentry.d_2) argument;
                // Reads the static charset only; the value is unused.
                Charset charset = io.sentry.cache.f_2.c;
                scopeCache.getClass();
                try {
                    scopeCache.b.a().a(crumb);
                    return;
                } catch (IOException e3) {
                    scopeCache.a.getLogger().log(SentryLevel.ERROR, "Failed to add breadcrumb to file queue", e3);
                    return;
                }
            case 13:
                sdk.pendo.io.a8.e_2.l((sdk.pendo.io.a8.e_2) target, (View) argument);
                return;
            case 14:
                VisualGuideBase.a((VisualGuideBase) target, (PendoCommand) argument);
                return;
            case 15:
                GlideListener.a((GlideListener) target, (Drawable) argument);
                return;
            // Every kind not matched above, including negative or larger values, ends up here.
            default:
                PendoYoutubePlayer.a((PendoYoutubePlayer) target, (String) argument);
                return;
        }
    }
}
