/* Stand-in for Sentry's AnrV2Integration; b_2 is its ANR hint carrying the report timestamp. */
package io.sentry.android.core;

public class AnrV2Integration {
    public static class b_2 {
        private final long timestamp;
        public b_2(long timestamp) { this.timestamp = timestamp; }
        public long c() { return timestamp; }
    }
}
