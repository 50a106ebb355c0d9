/*
 * Receives edits from the annotation style dialog and mirrors three of them onto the
 * CreateSignatureFragment. A stroke color goes to J0 and to the text views or T0. A user-made
 * thickness change goes to T0 and K0. A font change while R() is true goes to L0 and to the
 * typeface of H0 and I0 once its file loads. All other callbacks are left empty.
 */
package app.signature;

import android.graphics.Typeface;
import android.widget.ImageButton;
import android.widget.Toast;

import com.soldebex.pdf.dialog.signature.CreateSignatureFragment;
import com.soldebex.pdf.model.AnnotStyle;
import com.soldebex.pdf.model.j_2;
import com.soldebex.pdf.model.n_2;
import com.soldebex.pdf.model.o_2;
import com.soldebex.pdf.model.u_2;
import com.soldebex.pdf.model.v_2;
import com.soldebex.pdf.tools.R;

import utils.ToastUtils;

public final class AnnotStyleChangeListener implements AnnotStyle.b_2 {

    public final CreateSignatureFragment fragment;

    public AnnotStyleChangeListener(CreateSignatureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChangeAnnotStrokeColor(int color) {
        ImageButton prevButton = fragment.B0;
        // instanceof also rejects a null B0, so without a button only the fragment's own values
        // are updated.
        if (prevButton instanceof ImageButton) {
            fragment.S(prevButton, R.drawable.layer_floating_sig_style_bg, color, true);
        }

        // Both branches store the color in J0, which CreateSignatureMenuListener later reads as
        // the text color when it saves.
        if (fragment.R()) {
            fragment.J0 = color;
            fragment.H0.setTextColor(color);
            fragment.I0.setTextColor(color);
            // The hint color is set as well, so an empty I0 shows its hint in the chosen color.
            fragment.I0.setHintTextColor(color);
        } else {
            fragment.J0 = color;
            fragment.T0.setColor(color);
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
        // overwrite K0.
        if (changedByUser) {
            fragment.T0.setStrokeWidth(thickness);
            fragment.K0 = thickness;

            // The toast is shown only when R() is false, although T0 and K0 are updated either
            // way.
            if (!fragment.R()) {
                ToastUtils.showToast(fragment.getContext(), R.string.signature_thickness_toast, Toast.LENGTH_LONG);
            }
        }
    }

    @Override
    public final void onChangeAnnotIcon(String icon) {

    }

    @Override
    public final void onChangeAnnotFont(j_2 font) {
        // When R() is false, the font change is ignored entirely.
        if (fragment.R()) {
            try {
                // L0 takes the new font only once its file has loaded; if it cannot be loaded, the
                // exception is swallowed, and L0 and both views keep the old font.
                Typeface typeface = Typeface.createFromFile(font.c);
                fragment.L0 = font;
                fragment.H0.setTypeface(typeface);
                fragment.I0.setTypeface(typeface);
                // This is posted instead of run at once, so the size is copied to I0 on a later
                // pass of the UI thread, after the typeface change.
                fragment.I0.post(new TextSizeUpdater(fragment));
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
    public final void onChangeAnnotBorderStyle(v_2 borderStyle) {
    }

    @Override
    public final void onChangeAnnotLineStyle(o_2 lineStyle) {

    }

    @Override
    public final void onChangeAnnotLineStartStyle(n_2 lineStartingStyle) {

    }

    @Override
    public final void onChangeAnnotLineEndStyle(n_2 lineEndingStyle) {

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
    public final void onChangeRulerProperty(u_2 property) {

    }
}
