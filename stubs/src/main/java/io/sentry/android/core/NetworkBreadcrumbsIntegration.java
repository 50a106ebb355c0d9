/* Stand-in for Sentry's NetworkBreadcrumbsIntegration: lock X, context f, build info s, logger A, callback f0. */
package io.sentry.android.core;

import android.content.Context;
import android.net.ConnectivityManager;
import io.sentry.f0;

public class NetworkBreadcrumbsIntegration {
    public final Object X = new Object();
    public final Context f;
    public final Object s;
    public final f0 A;
    public ConnectivityManager.NetworkCallback f0;
    public NetworkBreadcrumbsIntegration(Context context, Object buildInfo, f0 logger) {
        f = context;
        s = buildInfo;
        A = logger;
    }
}
