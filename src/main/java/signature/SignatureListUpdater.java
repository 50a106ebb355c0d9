/*
 * Sends the shared path list to the host's selection dialog and sets button visibility against the
 * SignatureDialogFragment.maxSignatureCount limit. count is the full number of saved signatures, not the size of
 * the path list.
 */
package signature;

import com.soldebex.pdf.dialog.signature.SignatureDialogFragment;
import com.soldebex.pdf.tools.R;
import com.soldebex.pdf.widget.preset.signature.SignatureSelectionDialog;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.functions.Action;

public final class SignatureListUpdater implements Action {
    public final int count;
    public final SignatureListObserver owner;
    public final List signatures;

    public SignatureListUpdater(SignatureListObserver signatureListObserver, ArrayList arrayList, int i) {
        this.owner = signatureListObserver;
        this.signatures = arrayList;
        this.count = i;
    }

    @Override
    public final void run() {
        SignatureListObserver signatureListObserver = this.owner;
        com.soldebex.pdf.widget.preset.signature.SignatureDialogController signatureDialogController = signatureListObserver.host;
        SignatureSelectionDialog signatureSelectionDialog = signatureDialogController.dialog;
        // When the host has no dialog, neither the list nor the buttons are changed.
        if (signatureSelectionDialog != null) {
            signatureSelectionDialog.updatePresetFiles(this.signatures);
            // buttons are hidden once the count reaches SignatureDialogFragment.maxSignatureCount; -1 never hides them
            int i = SignatureDialogFragment.maxSignatureCount;
            boolean z = false;
            // Example: with maxSignatureCount = 3, a count of 5 makes z2 true, so create_button gets 8; a count
            // of 2 gives 0.
            boolean z2 = i != -1 && this.count >= i;
            signatureDialogController.dialog.setButtonVisibility(R.id.create_button, z2 ? 8 : 0);
            int i2 = SignatureDialogFragment.maxSignatureCount;
            // additional_signature is updated only when the limit is exactly 1; for any other
            // limit its state is left as it is.
            if (i2 == 1) {
                if (i2 != -1 && this.count >= i2) {
                    z = true;
                }
                signatureDialogController.dialog.setButtonVisibility(R.id.additional_signature, z ? 8 : 0);
            }
        }
    }
}
