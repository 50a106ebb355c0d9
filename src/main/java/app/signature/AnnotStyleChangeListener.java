/*
 * Receives edits from the annotation style dialog and mirrors three of them onto the
 * CreateSignatureFragment. A stroke color goes to the fragment's color and to the text views or signatureView. A user-made
 * thickness change goes to signatureView and strokeWidth. A font change while isTypedSignature() is true goes to font and to the
 * typeface of signatureText and textInput once its file loads. All other callbacks are left empty.
 */
package app.signature;

import android.graphics.Typeface;
import android.widget.ImageButton;
import android.widget.Toast;

import com.soldebex.pdf.dialog.signature.CreateSignatureFragment;
import com.soldebex.pdf.model.AnnotStyle;
import com.soldebex.pdf.model.FontResource;
import com.soldebex.pdf.model.LineEndingStyle;
import com.soldebex.pdf.model.LineStyle;
import com.soldebex.pdf.model.RulerSettings;
import com.soldebex.pdf.model.BorderStyle;
import com.soldebex.pdf.tools.R;

import utils.ToastUtils;

public final class AnnotStyleChangeListener implements AnnotStyle.OnAnnotStyleChangeListener {

    public final CreateSignatureFragment fragment;

    public AnnotStyleChangeListener(CreateSignatureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChangeAnnotStrokeColor(int color) {
        ImageButton prevButton = fragment.selectedStyleButton;
        // instanceof also rejects a null selectedStyleButton, so without a button only the fragment's own values
        // are updated.
        if (prevButton instanceof ImageButton) {
            fragment.showStyleButton(prevButton, R.drawable.layer_floating_sig_style_bg, color, true);
        }

        // Both branches store the color in the fragment's color, which CreateSignatureMenuListener later reads as
        // the text color when it saves.
        if (fragment.isTypedSignature()) {
            fragment.color = color;
            fragment.signatureText.setTextColor(color);
            fragment.textInput.setTextColor(color);
            // The hint color is set as well, so an empty textInput shows its hint in the chosen color.
            fragment.textInput.setHintTextColor(color);
        } else {
            fragment.color = color;
            fragment.signatureView.setColor(color);
        }
    }

    @Override
    public final void onChangeAnnotFillColor(int color) {

    }

    @Override
    public final void onChangeAnnotTextColor(int color) {

    }

    @Override
    public final void onChangeAnnotTextSize(float textSize, boolean changedByUser) {

    }

    @Override
    public final void onChangeAnnotOpacity(float opacity, boolean changedByUser) {

    }

    @Override
    public final void onChangeAnnotThickness(float thickness, boolean changedByUser) {
        // Changes not made by the user are ignored, so updates coming from the dialog itself never
        // overwrite strokeWidth.
        if (changedByUser) {
            fragment.signatureView.setStrokeWidth(thickness);
            fragment.strokeWidth = thickness;

            // The toast is shown only when isTypedSignature() is false, although signatureView and strokeWidth are updated either
            // way.
            if (!fragment.isTypedSignature()) {
                ToastUtils.showToast(fragment.getContext(), R.string.signature_thickness_toast, Toast.LENGTH_LONG);
            }
        }
    }

    @Override
    public final void onChangeAnnotIcon(String icon) {

    }

    @Override
    public final void onChangeAnnotFont(FontResource font) {
        // When isTypedSignature() is false, the font change is ignored entirely.
        if (fragment.isTypedSignature()) {
            try {
                // The fragment's font takes the new one only once its file has loaded; if it cannot be loaded, the
                // exception is swallowed, and font and both views keep the old font.
                Typeface typeface = Typeface.createFromFile(font.filePath);
                fragment.font = font;
                fragment.signatureText.setTypeface(typeface);
                fragment.textInput.setTypeface(typeface);
                // This is posted instead of run at once, so the size is copied to textInput on a later
                // pass of the UI thread, after the typeface change.
                fragment.textInput.post(new TextSizeUpdater(fragment));
            } catch (Exception ignored) {

            }
        }
    }

    @Override
    public final void onChangeSnapping(boolean snapping) {
    }

    /**
     * The remaining callbacks have no effect on the signature fragment.
     */
    @Override
    public final void onChangeAnnotBorderStyle(BorderStyle borderStyle) {
    }

    @Override
    public final void onChangeAnnotLineStyle(LineStyle lineStyle) {

    }

    @Override
    public final void onChangeAnnotLineStartStyle(LineEndingStyle lineStartingStyle) {

    }

    @Override
    public final void onChangeAnnotLineEndStyle(LineEndingStyle lineEndingStyle) {

    }

    @Override
    public final void onChangeOverlayText(String overlayText) {

    }

    @Override
    public final void onChangeRichContentEnabled(boolean enabled) {

    }

    @Override
    public final void onChangeDateFormat(String dateFormat) {

    }

    @Override
    public final void onChangeTextAlignment(int horizontal, int vertical) {

    }

    @Override
    public final void onChangeRulerProperty(RulerSettings property) {

    }
}
