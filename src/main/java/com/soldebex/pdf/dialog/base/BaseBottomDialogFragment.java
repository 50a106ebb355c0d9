/*
 * A dialog that sits at the bottom of the window, over containerBounds when they are set, with
 * the content of getLayoutId(). dismiss(true) (also U(true)) slides it down before it closes.
 */
package com.soldebex.pdf.dialog.base;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Subclasses supply the layout through getLayoutId and a tag name through getTagName.
 */
public abstract class BaseBottomDialogFragment extends DialogFragment {
    public Rect containerBounds;

    public abstract int getLayoutId();

    public abstract String getTagName();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The context is cast to FragmentActivity, so a host with any other context would fail
        // here with ClassCastException.
        return onCreateDialog((FragmentActivity) requireContext());
    }

    /**
     * This is an overridable hook; by default it returns a plain Dialog for the activity.
     */
    public Dialog onCreateDialog(FragmentActivity activity) {
        return new Dialog(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM | Gravity.START;
            // Without bounds the dialog gets x 0 and full width; with left 100 and width 500 it
            // sits at x 100 and is 500 px wide.
            params.x = containerBounds != null ? containerBounds.left : 0;
            params.width = containerBounds != null ? containerBounds.width() : ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }

    public void dismiss(boolean animate) {
        View view = getView();
        if (!animate || view == null) {
            dismiss();
        } else {
            // The view slides down by its own height over 200 ms and then dismisses; with no view,
            // or with animate false, it closes at once.
            view.animate().translationY(view.getHeight()).setDuration(200).withEndAction(this::dismiss);
        }
    }

    /**
     * Same as dismiss(animate).
     */
    public void U(boolean animate) {
        dismiss(animate);
    }
}
