/* Stand-in for Sentry's User (obfuscated name): id s, email f, ip address Y, username A. */
package io.sentry.protocol;

public class b0_2 {
    public String s, f, Y, A;
}
