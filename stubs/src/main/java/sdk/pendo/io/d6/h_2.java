/* Stand-in for Pendo's repackaged Rx Function3 (obfuscated name, non-generic). */
package sdk.pendo.io.d6;

public interface h_2 {
    Object a(Object first, Object second, Object third);
}
