/* Stand-in for datatransport's Priority (obfuscated). */
package i3;

public enum d_2 {
    DEFAULT, VERY_LOW, HIGHEST
}
