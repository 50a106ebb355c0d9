/* Stand-in for AndroidX DialogFragment: when shown (added without a container) its view is the content of a real
   Dialog that is shown on start, hidden on stop and dismissed with the view; N dismisses it. */
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Lifecycle.Event;

/**
 * Dismissal always commits the removal allowing state loss, whereas AndroidX dismiss() uses a
 * plain commit; there are no style, theme or cancelable settings.
 */
public class DialogFragment extends Fragment implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
    private Dialog dialog;
    private boolean dismissed = true;

    public Dialog getDialog() {
        return dialog;
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext());
    }

    public void show(FragmentManager manager, String tag) {
        dismissed = false;
        manager.beginTransaction().add(this, tag).commit();
    }

    public void dismiss() {
        dismissInternal(false, false);
    }

    public void N() {
        dismiss();
    }

    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        if (dismissed) return;
        dismissed = true;
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            if (!fromOnDismiss) {
                dialog.dismiss();
                onDismiss(dialog);
            }
        }
        if (fragmentManager != null) fragmentManager.beginTransaction().remove(this).commitAllowingStateLoss();
    }

    @Override
    public void onCancel(DialogInterface d) {
    }

    @Override
    public void onDismiss(DialogInterface d) {
        dismissInternal(true, true);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        if (containerId != 0 || container != null) return super.onGetLayoutInflater(savedInstanceState);
        dialog = onCreateDialog(savedInstanceState);
        dismissed = false;
        dialog.setOnCancelListener(this);
        dialog.setOnDismissListener(this);
        return LayoutInflater.from(dialog.getContext());
    }

    @Override
    void onStep(Event step) {
        if (dialog == null) return;
        View v = getView();
        if (step == Event.ON_CREATE && v.getParent() == null) dialog.setContentView(v);
        else if (step == Event.ON_START) dialog.show();
        else if (step == Event.ON_STOP) dialog.hide();
        else if (step == Event.ON_DESTROY) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
            dialog = null;
        }
    }
}
