/* Stand-in for a Sentry replay capture lambda (obfuscated name); v is its single instance. */
package io.sentry.android.replay.capture;

public final class x_2 {
    public static final x_2 v = new x_2();
}
