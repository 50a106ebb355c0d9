/* Stand-in for an R8 int-enum helper (obfuscated name); the same helper as enums.EnumOrdinals. */
package v;

public final class g extends enums.EnumOrdinals {
    public static int[] c(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    public static int b(int value) {
        return ordinal(value);
    }
}
