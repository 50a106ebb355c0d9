/* Stand-in for Sentry's Android envelope cache (obfuscated name). */
package io.sentry.android.core.cache;

import io.sentry.android.core.SentryAndroidOptions;

public class a_2 extends io.sentry.cache.a_2 {
    public static int y0;
    public a_2(SentryAndroidOptions options) { super(options); }
}
