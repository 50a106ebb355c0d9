/* Stand-in for Sentry's IScope (obfuscated name): e sets the replay id, f clears the transaction. */
package io.sentry;

import io.sentry.protocol.r_2;

public interface l0_2 {
    void e(r_2 replayId);
    void f();
}
