/* Stand-in for Gson's MalformedJsonException (obfuscated name). */
package h8;

import java.io.IOException;

public class c_2 extends IOException {
    public c_2(Throwable cause) {
        super(cause);
    }
}
