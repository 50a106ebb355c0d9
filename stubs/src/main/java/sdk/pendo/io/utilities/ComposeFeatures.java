/* Stand-in for Pendo's Compose feature switch; records that Compose support was initialized. */
package sdk.pendo.io.utilities;

public class ComposeFeatures {
    public static volatile boolean initialized;

    public static void initialize() {
        initialized = true;
    }
}
