/* Stand-in for Sentry's ITransaction (obfuscated name). */
package io.sentry;

public interface r0_2 {
}
