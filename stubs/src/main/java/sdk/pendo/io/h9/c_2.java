/* Stand-in for a Pendo SDK utility (obfuscated name): a Boolean-stream predicate, null counting as false. */
package sdk.pendo.io.h9;

public class c_2 {
    public static boolean e(Boolean value) {
        return Boolean.TRUE.equals(value);
    }
}
