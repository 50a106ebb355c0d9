/* Stand-in for Sentry's Scope (obfuscated name), with its callback interfaces; carries replay id and transaction. */
package io.sentry;

import io.sentry.protocol.r_2;

public class e2_2 implements l0_2 {
    public interface b_2 {
        void b(b4_2 propagationContext);
    }
    public interface c_2 {
        void a(r0_2 transaction);
    }
    public volatile r_2 replayId = r_2.s;
    public volatile r0_2 transaction;
    public void e(r_2 replayId) { this.replayId = replayId; }
    public void f() { transaction = null; }
}
