/* Stand-in for Sentry's SubmissionResult hint (obfuscated name). */
package io.sentry.hints;

public class n_2 {
    public volatile boolean result;
    public void b(boolean success) { result = success; }
}
