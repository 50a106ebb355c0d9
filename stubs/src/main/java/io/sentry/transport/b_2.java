/* Stand-in for Sentry's AsyncHttpTransport (obfuscated name) and its envelope sender b_3. */
package io.sentry.transport;

import io.sentry.hints.n_2;

public class b_2 {
    public static class b_3 {
        public static void a(b_3 sender, m_2 result, n_2 hint) { hint.b(result.isSuccess()); }
    }
}
