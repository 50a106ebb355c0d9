/* Stand-in for a Pendo SDK JSON consumer (obfuscated name); keeps the last JSON object handed to it. */
package sdk.pendo.io.c8;

import org.json.JSONObject;

public class g {
    public static volatile JSONObject last;

    public static void g(JSONObject json) {
        last = json;
    }
}
