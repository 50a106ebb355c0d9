/*
 * The ink of one signature on the drawing pad; e is told when the user asks to finish it.
 */
package com.soldebex.pdf.widget.signature;

import android.graphics.Path;

public class a_2 {

    public interface OnCompleteListener {
        void onComplete();
    }

    public final OnCompleteListener e;
    final Path path = new Path();

    a_2(OnCompleteListener e) {
        this.e = e;
    }
}
