/*
 * Click listener that sets the crop fragment's q1 flag, calls UserCropDialogFragment.T with 1,
 * then sets n1 to 2, in that order.
 */
package app.viewer.actions;

import android.view.View;

import com.soldebex.pdf.controls.UserCropDialogFragment;

public final class CropModeClickListener implements View.OnClickListener {
    public final UserCropDialogFragment fragment;

    public CropModeClickListener(UserCropDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.q1 = true;
        UserCropDialogFragment.T(fragment, 1);
        fragment.n1 = 2;
    }
}
