/* Stand-in for a Pendo SDK utility (obfuscated name): a Boolean-stream predicate, null counting as false. */
package sdk.pendo.io.y8;

public class a_2 {
    public static boolean c(Boolean value) {
        return Boolean.TRUE.equals(value);
    }
}
