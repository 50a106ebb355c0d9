/*
 * A Dialog tied to a SignatureSelectionDialog. On back press it runs the default handling first
 * and then calls U(true) on that dialog.
 */
package signature;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import com.soldebex.pdf.widget.preset.signature.SignatureSelectionDialog;

public final class SignatureDialog extends Dialog {
    public final SignatureSelectionDialog dialog;

    public SignatureDialog(SignatureSelectionDialog signatureSelectionDialog, FragmentActivity context, int i) {
        super(context, i);
        this.dialog = signatureSelectionDialog;
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        this.dialog.U(true);
    }
}
