/* Stand-in for Sentry's outbox sender (obfuscated name); its d is the envelope sender's processed-file step. */
package io.sentry;

public class w1_2 extends q_2 {
    public w1_2(f0 logger) { super(logger); }
}
