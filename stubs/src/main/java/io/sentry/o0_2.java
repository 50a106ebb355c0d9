/* Stand-in for Sentry's executor service (obfuscated name): a closes it within the timeout. */
package io.sentry;

public interface o0_2 {
    void a(long timeoutMillis);
}
