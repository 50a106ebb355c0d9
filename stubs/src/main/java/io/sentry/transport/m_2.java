/* Stand-in for Sentry's TransportResult (obfuscated name). */
package io.sentry.transport;

public class m_2 {
    private final boolean success;
    public m_2(boolean success) { this.success = success; }
    public boolean isSuccess() { return success; }
}
