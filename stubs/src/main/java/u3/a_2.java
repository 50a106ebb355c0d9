/* Stand-in for datatransport's Clock (obfuscated). */
package u3;

public interface a_2 {
}
