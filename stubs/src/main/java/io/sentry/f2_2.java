/* Stand-in for Sentry's ScopeCallback (obfuscated name). */
package io.sentry;

public interface f2_2 {
    void j(l0_2 scope);
}
