/* Stand-in for Pendo's platform state; carries the Compose design-partner flag (false until set). */
package sdk.pendo.io.sdk.react;

public class PlatformStateManager {
    public static volatile boolean composeDesignPartner;

    public static boolean isComposeDesignPartner() {
        return composeDesignPartner;
    }
}
