/*
 * Click listener that calls UserCropDialogFragment.V with true for its fragment;
 * CropDisableClickListener makes the same call with false.
 */
package app.viewer.actions;

import android.view.View;

import com.soldebex.pdf.controls.UserCropDialogFragment;

public final class CropEnableClickListener implements View.OnClickListener {
    public final UserCropDialogFragment fragment;

    public CropEnableClickListener(UserCropDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        UserCropDialogFragment.V(fragment, true);
    }
}
