/* Stand-in for Sentry's JsonObjectReader (obfuscated name); reads through Gson's JsonReader. */
package io.sentry;

import com.google.gson.stream.JsonReader;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;

public class z0_2 extends JsonReader {
    public z0_2(Reader in) { super(in); }
    @Override
    public long nextLong() {
        try {
            return super.nextLong();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
