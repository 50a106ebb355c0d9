/* Stand-in for Sentry's frame metrics collector (obfuscated name): y0 is its Choreographer. */
package io.sentry.android.core.internal.util;

import android.view.Choreographer;

public class l_2 {
    public Choreographer y0;
}
