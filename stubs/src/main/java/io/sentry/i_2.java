/* Stand-in for a Sentry class (obfuscated name) that is handed the current transaction by k. */
package io.sentry;

public class i_2 {
    public volatile r0_2 a;
    public void k(r0_2 transaction) { a = transaction; }
}
