/*
 * Callback object that, like the other dispatchers here, stores a kind, a target and an argument,
 * and implements several single-method interfaces. accept() switches on the kind, while call() and
 * g() each have one fixed meaning. The largest branch records the timestamp of the last reported
 * ANR in a file in the cache directory, and it logs rather than throws on every failure.
 */
package app.work;

import android.animation.Animator;

import external.sdk.pendo.io.yoyo.YoYo;

import io.sentry.SentryLevel;
import io.sentry.android.core.AnrV2Integration;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.w1_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import l3.s;

import app.work.n_2;

import sdk.pendo.io.actions.VisualAnimationManager;
import sdk.pendo.io.network.interfaces.GetAuthToken;

public final class ValueDispatcher implements t3.b_2.a_2, io.sentry.util.b_2.a_2, YoYo.AnimatorCallback,
        sdk.pendo.io.d6.e_2
{
    public final int kind;
    public final Object target;
    public final Object argument;

    public ValueDispatcher(int valueKind, Object valueTarget, Object valueArgument)
    {
        kind = valueKind;
        target = valueTarget;
        argument = valueArgument;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 1:
                io.sentry.q_2.d((io.sentry.q_2) this.target, (File) this.argument, (io.sentry.hints.k_2) obj);
                return;
            case 2:
                w1_2.d((w1_2) this.target, (File) this.argument, (io.sentry.hints.k_2) obj);
                return;
            case 3:
                io.sentry.cache.a_2 cache = (io.sentry.android.core.cache.a_2) this.target;
                SentryAndroidOptions sentryAndroidOptions = (SentryAndroidOptions) this.argument;
                AnrV2Integration.b_2 report = (AnrV2Integration.b_2) obj;
                // Reads the static field only; its value is unused.
                int i = io.sentry.android.core.cache.a_2.y0;
                cache.getClass();
                Long timestamp = report.c();
                sentryAndroidOptions.getLogger().log(SentryLevel.DEBUG, "Writing last reported ANR marker with timestamp %d", timestamp);
                String cacheDirPath = cache.f.getCacheDirPath();
                // Without a cache directory there is no place for the marker, so the write is
                // skipped after a debug log.
                if (cacheDirPath == null) {
                    cache.f.getLogger().log(SentryLevel.DEBUG, "Cache dir path is null, the ANR marker will not be written");
                    return;
                }
                File file = new File(cacheDirPath, "last_anr_report");
                // try-with-resources closes the stream on every path. The timestamp is written as
                // decimal text, so 12345 becomes the bytes of "12345" in charset
                // io.sentry.cache.a_2.Y, replacing any earlier file content.
                try (OutputStream fileOutputStream = new FileOutputStream(file)) {
                    fileOutputStream.write(String.valueOf(timestamp).getBytes(io.sentry.cache.a_2.Y));
                    fileOutputStream.flush();
                    return;
                } catch (Throwable th) {
                    cache.f.getLogger().log(SentryLevel.ERROR, "Error writing the ANR marker to the disk", th);
                    return;
                }
            case 4:
                io.sentry.transport.b_2.b_3.a((io.sentry.transport.b_2.b_3) this.target,
                        (io.sentry.transport.m_2) this.argument, (io.sentry.hints.n_2) obj);
                return;
            // Kind 0 and any unlisted kind end up here.
            default:
                sdk.pendo.io.h9.d_2.b((String) this.target, (String) this.argument,
                        (GetAuthToken.GetAuthTokenResponse) obj);
                return;
        }
    }

    @Override
    public final void call(Animator animator)
    {
        VisualAnimationManager.c((VisualAnimationManager) target, (sdk.pendo.io.d8.b_2) argument, animator);
    }

    @Override
    public final Object g()
    {
        // Same shape as ConsumerDispatcher.g(), but it calls i instead of z0 on the target's field
        // c.
        return ((n_2) target).c.i((s) argument);
    }
}
