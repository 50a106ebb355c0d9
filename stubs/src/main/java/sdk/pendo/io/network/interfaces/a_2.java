/* Stand-in for a Pendo network interface (obfuscated name); only its nested result type is used. */
package sdk.pendo.io.network.interfaces;

public class a_2 {
    public static class a_3 {
    }
}
