/* Stand-in for an R8-merged AppCompat helper used as an error sink: q logs the throwable. */
package androidx.appcompat.widget;

import android.util.Log;

public final class p0_2 {
    private p0_2() {
    }

    public static void q(Throwable t) {
        Log.e("p0_2", "Unexpected error", t);
    }
}
