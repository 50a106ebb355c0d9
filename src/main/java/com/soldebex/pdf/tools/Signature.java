/*
 * The signature tool: it places the signature file of its first style, and opens the signature
 * dialog to pick a saved signature or create one.
 */
package com.soldebex.pdf.tools;

import androidx.fragment.app.FragmentActivity;

import com.soldebex.pdf.dialog.signature.SignatureDialogFragment;

import app.listener.CreateSignatureListener;
import listeners.SignaturePickListener;

public class Signature extends Tool {
    public Signature(ToolManager toolManager) {
        super(toolManager, ToolManager.ToolMode.SIGNATURE);
    }

    public void showSignaturePickerDialog(CreateSignatureListener createListener, SignaturePickListener pickListener, SignatureDialogFragment.c_2 mode) {
        SignatureDialogFragment dialog = new SignatureDialogFragment();
        dialog.mode = mode;
        dialog.createListener = createListener;
        dialog.pickListener = pickListener;
        dialog.show(((FragmentActivity) toolManager.getPdfViewCtrl().getContext()).getSupportFragmentManager(), "signature_dialog");
    }
}
