/*
 * User crop choices for the viewer: crop on (n1 1) or off (n1 0), or manual crop (n1 2, q1 set,
 * starting at page 1). The host applies n1 and q1 when the dialog closes.
 */
package com.soldebex.pdf.controls;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.soldebex.pdf.PDFViewCtrl;
import com.soldebex.pdf.tools.R;

import app.viewer.actions.CropDisableClickListener;
import app.viewer.actions.CropEnableClickListener;
import app.viewer.actions.CropModeClickListener;

public class UserCropDialogFragment extends DialogFragment {
    public PDFViewCtrl pdfViewCtrl;
    public boolean q1;
    public int n1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.controls_user_crop_dialog, container, false);
        view.findViewById(R.id.user_crop_enable).setOnClickListener(new CropEnableClickListener(this));
        view.findViewById(R.id.user_crop_disable).setOnClickListener(new CropDisableClickListener(this));
        view.findViewById(R.id.user_crop_manual).setOnClickListener(new CropModeClickListener(this));
        return view;
    }

    public static void V(UserCropDialogFragment fragment, boolean crop) {
        fragment.n1 = crop ? 1 : 0;
        fragment.q1 = false;
        fragment.pdfViewCtrl.a2(true);
        fragment.dismiss();
    }

    public static void T(UserCropDialogFragment fragment, int page) {
        fragment.pdfViewCtrl.setCurrentPage(page);
    }
}
