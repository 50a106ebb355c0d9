/*
 * Asks for the password of a protected document and tells its listener what was entered, or that
 * the dialog was cancelled or dismissed.
 */
package com.soldebex.pdf.controls;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.soldebex.pdf.tools.R;

/**
 * Only relays to the listener and never checks the password; listener may be null, which each
 * callback allows.
 */
public class PasswordDialogFragment extends DialogFragment {
    public PasswordDialogListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        EditText password = new EditText(requireContext());
        // The password variation masks the typed characters.
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.password_dialog_title)
                .setView(password)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    if (listener != null) {
                        listener.onPasswordEntered(password.getText().toString());
                    }
                })
                .setNegativeButton(R.string.cancel, new CancelDialogClickListener())
                .create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // A cancel is followed by a dismiss, so the listener hears onCancel and then onDismiss.
        super.onCancel(dialog);
        if (listener != null) {
            listener.onCancel();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Every close, OK included, ends here, so onDismiss reaches the listener after
        // onPasswordEntered or onCancel.
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public interface PasswordDialogListener {
        void onPasswordEntered(String password);

        void onCancel();

        void onDismiss();
    }
}
