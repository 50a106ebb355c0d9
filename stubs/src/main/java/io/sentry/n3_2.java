/* Stand-in for Sentry's SentryLevel under its obfuscated name: the same enum constants (an enum cannot be extended). */
package io.sentry;

public final class n3_2 {
    public static final SentryLevel DEBUG = SentryLevel.DEBUG, WARNING = SentryLevel.WARNING, ERROR = SentryLevel.ERROR;
    private n3_2() {}
}
