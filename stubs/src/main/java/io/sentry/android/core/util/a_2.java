/* Stand-in for Sentry's AndroidLazyEvaluator (obfuscated name), holder of its evaluator callback. */
package io.sentry.android.core.util;

import android.content.Context;

public final class a_2 {
    public interface a_3 {
        Object a(Context context);
    }
}
