/* Stand-in for Sentry's hub flush entry (obfuscated name): R flushes within the timeout. */
package io.sentry;

public interface e0_2 {
    void R(long timeoutMillis);
}
