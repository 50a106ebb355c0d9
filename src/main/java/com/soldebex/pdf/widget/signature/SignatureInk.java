/*
 * The ink of one signature on the drawing pad; completeListener is told when the user asks to finish it.
 */
package com.soldebex.pdf.widget.signature;

import android.graphics.Path;

public class SignatureInk {

    public interface OnCompleteListener {
        void onComplete();
    }

    public final OnCompleteListener completeListener;
    final Path path = new Path();

    SignatureInk(OnCompleteListener completeListener) {
        this.completeListener = completeListener;
    }
}
