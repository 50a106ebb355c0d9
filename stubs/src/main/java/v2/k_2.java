/* Stand-in for androidx.window's WindowLayoutInfo (obfuscated name): a holds the display features. */
package v2;

import java.util.List;

public class k_2 {
    public final List<?> a;

    public k_2(List<?> a) {
        this.a = a;
    }
}
