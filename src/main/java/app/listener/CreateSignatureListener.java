/*
 * Receives what the signature-creation page produces: the new signature file (null when nothing
 * was made) with the state of its "store" checkbox, and the style dialog that just closed.
 */
package app.listener;

import com.soldebex.pdf.controls.AnnotStyleDialogFragment;

public interface CreateSignatureListener {
    void onSignatureCreated(String filePath, boolean storeSignature);

    void onAnnotStyleDialogFragmentDismissed(AnnotStyleDialogFragment dialog);
}
