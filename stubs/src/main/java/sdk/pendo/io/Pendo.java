/* Stand-in for the Pendo SDK's public entry class; only its options type is used. */
package sdk.pendo.io;

public class Pendo {
    public static class PendoOptions {
    }
}
