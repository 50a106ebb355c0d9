/* Stand-in for Sentry's Retryable hint (obfuscated name). */
package io.sentry.hints;

public class k_2 {
    public volatile boolean retry;
    public void c(boolean retry) { this.retry = retry; }
}
