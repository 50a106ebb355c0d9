/* Stand-in for Gson's JsonWriter (obfuscated name): a Gson JsonWriter; r() writes null. */
package h8;

import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.io.Writer;

public class b_2 extends JsonWriter {
    public b_2(Writer out) {
        super(out);
    }

    public void r() throws IOException {
        nullValue();
    }
}
