/* Stand-in for Gson's JsonReader (obfuscated name): a Gson JsonReader; C() gives the JsonToken number (ordinal + 1). */
package h8;

import com.google.gson.stream.JsonReader;
import java.io.IOException;
import java.io.Reader;

public class a_2 extends JsonReader {
    public a_2(Reader in) {
        super(in);
    }

    public int C() throws c_2 {
        try {
            return peek().ordinal() + 1;
        } catch (IOException e) {
            throw new c_2(e);
        }
    }

    public void z() throws c_2 {
        try {
            nextNull();
        } catch (IOException e) {
            throw new c_2(e);
        }
    }
}
