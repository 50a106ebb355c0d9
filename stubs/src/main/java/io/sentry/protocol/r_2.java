/* Stand-in for Sentry's SentryId (obfuscated name); s is the empty id. */
package io.sentry.protocol;

import java.util.UUID;

public final class r_2 {
    public static final r_2 s = new r_2(new UUID(0, 0));
    public final UUID a;
    public r_2(UUID id) { a = id; }
}
