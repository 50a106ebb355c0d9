/* Stand-in for Sentry's native scope (obfuscated name): carries the transaction and user handed to it. */
package io.sentry.android.ndk;

public class b_2 {
    public volatile String transaction;
    public volatile String[] user;
    public void a(String transaction) { this.transaction = transaction; }
    public void e(String id, String email, String ipAddress, String username) { user = new String[] {id, email, ipAddress, username}; }
    public void g() { user = null; }
}
