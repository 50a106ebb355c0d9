/* Stand-in for Sentry's metrics helper (obfuscated name) that the lazy evaluator builds. */
package io.sentry.metrics;

public final class d_2 {
}
