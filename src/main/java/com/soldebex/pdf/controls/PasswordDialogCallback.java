/*
 * Relays a password typed into the password dialog to the owning fragment as a protection report,
 * then has the fragment open its document with it.
 * It sends either the fragment's Uri or its File, never both. Cancel and dismiss do nothing.
 */
package com.soldebex.pdf.controls;

import utils.ViewUtils;

/*
 * Callback for PasswordDialogFragment.
 */

public final class PasswordDialogCallback implements PasswordDialogFragment.PasswordDialogListener {

    public final PdfViewCtrlTabBaseFragment fragment;

    public PasswordDialogCallback(PdfViewCtrlTabBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPasswordEntered(String password) {
        // An empty password is reported as not protected, and any other as protected.
        String status = ViewUtils.isEmptyString(password) ?
                "Not_Protected" :
                "Protected";

        if (fragment.isUsingUri()) {
            fragment.reportDocumentProtection(null, fragment.getUri(), status,
                    5, password);
        } else {
            fragment.reportDocumentProtection(fragment.getFile(), null,
                    status, 5, password);
        }
        fragment.unlock(password);
    }

    // required by PasswordDialogFragment implementation
    @Override
    public void onCancel() {
    }

    @Override
    public void onDismiss() {
    }
}
