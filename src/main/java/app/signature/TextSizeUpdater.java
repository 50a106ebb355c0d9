/*
 * Copies H0's text size onto I0 so that both views render at the same size.
 */
package app.signature;

import android.util.TypedValue;

import com.soldebex.pdf.dialog.signature.CreateSignatureFragment;

public final class TextSizeUpdater implements Runnable {

    public final CreateSignatureFragment fragment;

    public TextSizeUpdater(CreateSignatureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // getTextSize returns pixels, so setting the size in pixels avoids rescaling it.
        fragment.I0.setTextSize(TypedValue.COMPLEX_UNIT_PX, fragment.H0.getTextSize());
    }
}
