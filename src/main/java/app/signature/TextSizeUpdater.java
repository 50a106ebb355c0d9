/*
 * Copies signatureText's text size onto textInput so that both views render at the same size.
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
        fragment.textInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, fragment.signatureText.getTextSize());
    }
}
