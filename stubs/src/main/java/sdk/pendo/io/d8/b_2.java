/* Stand-in for a Pendo guide object handed to the animation manager (obfuscated name, opaque to the app). */
package sdk.pendo.io.d8;

public class b_2 {
}
