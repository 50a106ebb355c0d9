/* Stand-in for a Pendo SDK view utility (obfuscated name); asks the view for a new layout pass. */
package sdk.pendo.io.h9;

import android.view.View;

public class t0_2 {
    public static void q(View view) {
        view.requestLayout();
    }
}
