/* Stand-in for Pendo's repackaged Rx Consumer (obfuscated name, non-generic); same accept as Sentry's consumer. */
package sdk.pendo.io.d6;

public interface e_2 {
    void accept(Object value);
}
