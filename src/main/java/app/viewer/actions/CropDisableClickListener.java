/*
 * Click listener that calls UserCropDialogFragment.V with false for its fragment, the counterpart
 * of CropEnableClickListener's call with true.
 */
package app.viewer.actions;

import android.view.View;

import com.soldebex.pdf.controls.UserCropDialogFragment;

public final class CropDisableClickListener implements View.OnClickListener {
    public final UserCropDialogFragment fragment;

    public CropDisableClickListener(UserCropDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        UserCropDialogFragment.V(fragment, false);
    }
}
