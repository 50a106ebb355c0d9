/* Stand-in for Sentry's JsonObjectDeserializer (obfuscated name) and its next-value callback. */
package io.sentry;

import java.io.IOException;

public final class y0_2 {
    public interface b_2 {
        Object c() throws IOException;
    }
}
