/* Stand-in for the Pendo SDK's internal state holder: the active screen manager, options and session. */
package sdk.pendo.io;

import sdk.pendo.io.models.SessionData;
import sdk.pendo.io.network.interfaces.GetAuthToken;
import sdk.pendo.io.network.interfaces.a_2;
import sdk.pendo.io.screenmanager.ScreenManager;

public class PendoInternal {
    public static volatile ScreenManager screenManager;
    public static volatile Pendo.PendoOptions options;
    public static volatile SessionData sessionData;
    public static volatile boolean sessionStarted;
    public static volatile GetAuthToken.GetAuthTokenResponse authToken;
    public static volatile a_2.a_3 networkResult;

    public static void c(a_2.a_3 result) {
        networkResult = result;
    }

    public static void d(SessionData data, Boolean started, GetAuthToken.GetAuthTokenResponse token) {
        sessionData = data;
        sessionStarted = Boolean.TRUE.equals(started);
        authToken = token;
    }

    // Setup with options: keeps them and starts a plain screen manager unless one is active.
    public static void f(Pendo.PendoOptions pendoOptions) {
        options = pendoOptions;
        if (screenManager == null) {
            new ScreenManager(pendoOptions).start();
        }
    }

    public static ScreenManager getScreenManager() {
        return screenManager;
    }
}
