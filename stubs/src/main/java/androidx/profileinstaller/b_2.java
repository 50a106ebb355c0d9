/* Stand-in for androidx.profileinstaller's DeviceProfileWriter (obfuscated name): c is its diagnostics. */
package androidx.profileinstaller;

public class b_2 {
    public final c_2.c_3 c;

    public b_2(c_2.c_3 c) {
        this.c = c;
    }
}
