/*
 * Dialog button listener that cancels the dialog it is attached to, whichever button was pressed.
 */
package com.soldebex.pdf.controls;

import android.content.DialogInterface;

public final class CancelDialogClickListener implements DialogInterface.OnClickListener {
    public CancelDialogClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Cancelling, as opposed to dismissing, also fires any cancel listener set on the dialog.
        dialog.cancel();
    }
}
