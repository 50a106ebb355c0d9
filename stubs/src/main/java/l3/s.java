/* Stand-in for datatransport's TransportContext (obfuscated). */
package l3;

public abstract class s {
}
