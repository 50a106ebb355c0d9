/* Stand-in for Sentry's HintUtils (obfuscated name), holder of its consumer callback. */
package io.sentry.util;

public final class b_2 {
    public interface a_2 {
        void accept(Object value);
    }
}
