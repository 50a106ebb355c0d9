/* Stand-in for Crashlytics' key sanitizer (obfuscated): trims and cuts a value to the given length. */
package y6;

public final class d_2 {
    public static String a(int maxLength, String value) {
        if (value != null) {
            value = value.trim();
            if (value.length() > maxLength) {
                value = value.substring(0, maxLength);
            }
        }
        return value;
    }
}
