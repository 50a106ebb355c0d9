/* Stand-in for a Sentry class (obfuscated name z) that holds the options. */
package io.sentry;

public class z {
    public final SentryOptions a;
    public z(SentryOptions options) { a = options; }
}
