/* Stand-in for Pendo's repackaged Rx Function (obfuscated name, non-generic). */
package sdk.pendo.io.d6;

public interface f_2 {
    Object apply(Object value);
}
