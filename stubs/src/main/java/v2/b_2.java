/* Stand-in for androidx.window's FoldingFeature (obfuscated name). */
package v2;

public interface b_2 {
}
