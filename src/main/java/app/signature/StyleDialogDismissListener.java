/*
 * When the style dialog closes, this reads the dialog's resulting style from L(), saves it under a
 * per-slot tag through StylePreferences, and pushes it back into the CreateSignatureFragment. It
 * updates the slot in styles, sets color, and sets font or strokeWidth depending on isTypedSignature(). It then reapplies the slot
 * through selectStyle(getStyleButton(styleIndex)) and notifies the fragment's listener, if there is one.
 */
package app.signature;

import android.content.Context;
import android.content.DialogInterface;

import com.soldebex.pdf.controls.AnnotStyleDialogFragment;
import com.soldebex.pdf.dialog.signature.CreateSignatureFragment;
import com.soldebex.pdf.model.AnnotStyle;

import app.listener.CreateSignatureListener;
import app.style.StylePreferences;

public final class StyleDialogDismissListener implements DialogInterface.OnDismissListener {

    public final CreateSignatureFragment fragment;
    public final AnnotStyleDialogFragment styleDialog;
    public final int styleIndex;

    public StyleDialogDismissListener(CreateSignatureFragment fragment, AnnotStyleDialogFragment styleDialog, int styleIndex) {
        this.fragment = fragment;
        this.styleDialog = styleDialog;
        this.styleIndex = styleIndex;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        AnnotStyle style = styleDialog.getAnnotStyle();
        // Slot indexes 0, 1 and 2 map to style_tag_1, style_tag_2 and style_tag_3, so index 1 is
        // saved under "style_tag_2".
        String styleTag = styleIndex != 0 ? styleIndex != 1 ? styleIndex != 2 ? "" : "style_tag_3" : "style_tag_2" : "style_tag_1";
        StylePreferences.getInstance();
        Context context = styleDialog.getContext();
        StylePreferences.saveStyle(context, style, styleTag);
        // This replaces the slot in place, so styles must already hold an entry at styleIndex or set
        // throws.
        fragment.styles.set(styleIndex, style);
        fragment.color = style.color;
        if (fragment.isTypedSignature()) {
            fragment.font = style.font;
        } else {
            fragment.strokeWidth = style.thickness;
        }
        fragment.selectStyle(fragment.getStyleButton(styleIndex));
        CreateSignatureListener listener = fragment.createListener;
        if (listener != null) {
            listener.onAnnotStyleDialogFragmentDismissed(styleDialog);
        }
    }
}
