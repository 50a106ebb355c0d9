/* Stand-in for Sentry's AndroidConnectionStatusProvider (obfuscated name): e looks up the ConnectivityManager. */
package io.sentry.android.core.internal.util;

import android.content.Context;
import android.net.ConnectivityManager;
import io.sentry.SentryLevel;
import io.sentry.f0;

public final class a_2 {
    public static ConnectivityManager e(Context context, f0 logger) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) logger.log(SentryLevel.WARNING, "ConnectivityManager is null and cannot check network status");
        return manager;
    }
}
