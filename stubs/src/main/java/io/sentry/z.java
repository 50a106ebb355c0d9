/* Stand-in for a Sentry class (obfuscated name z) that holds the options. */
package io.sentry;

public class z {
    public final s3_2 a;
    public z(s3_2 options) { a = options; }
}
