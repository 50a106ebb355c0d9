/* Stand-in for an R8 int-enum helper (renamed): values are ordinal + 1, 0 means no value. */
package enums;

public class EnumOrdinals {
    public static int ordinal(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }
}
