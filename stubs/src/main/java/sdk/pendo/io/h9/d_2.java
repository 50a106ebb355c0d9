/* Stand-in for a Pendo SDK utility (obfuscated name); keeps the last auth-token response with its key and URL. */
package sdk.pendo.io.h9;

import sdk.pendo.io.network.interfaces.GetAuthToken;

public class d_2 {
    public static volatile String key;
    public static volatile String url;
    public static volatile GetAuthToken.GetAuthTokenResponse response;

    public static void b(String k, String u, GetAuthToken.GetAuthTokenResponse r) {
        key = k;
        url = u;
        response = r;
    }
}
