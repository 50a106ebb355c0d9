/* Stand-in for datatransport's AutoValue_TransportContext (obfuscated); contexts compare by identity. */
package l3;

public class j_2 extends s {
}
