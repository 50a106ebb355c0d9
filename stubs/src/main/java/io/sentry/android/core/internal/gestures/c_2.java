/* Stand-in for Sentry's SentryGestureListener (obfuscated name): e is its active UI transaction. */
package io.sentry.android.core.internal.gestures;

import io.sentry.r0_2;

public class c_2 {
    public volatile r0_2 e;
}
