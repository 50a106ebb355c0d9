/*
 * User crop choices for the viewer: crop on (n1 1) sets each page's crop box to its visible
 * content, off (n1 0) back to its media box; manual crop (n1 2, q1 set, starting at page 1) shows
 * the crop margins of the page shown, and Done sets them. The view is refreshed after each.
 */
package com.soldebex.pdf.controls;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.soldebex.pdf.PDFDoc;
import com.soldebex.pdf.PDFViewCtrl;
import com.soldebex.pdf.Page;
import com.soldebex.pdf.Rect;
import com.soldebex.pdf.tools.R;

import app.viewer.actions.CropDisableClickListener;
import app.viewer.actions.CropEnableClickListener;
import app.viewer.actions.CropModeClickListener;

/**
 * pdfViewCtrl must be set before the dialog is shown, because every button and both static helpers
 * go through it.
 */
public class UserCropDialogFragment extends DialogFragment {
    /**
     * The order is left, bottom, right, top; index i here matches margin(i) and the margins array
     * in T.
     */
    private static final int[] MARGINS = {R.id.user_crop_left, R.id.user_crop_bottom, R.id.user_crop_right, R.id.user_crop_top};
    public PDFViewCtrl pdfViewCtrl;
    public boolean q1;
    /**
     * V sets n1 to 1 or 0 and q1 to false.
     */
    public int n1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.controls_user_crop_dialog, container, false);
        view.findViewById(R.id.user_crop_enable).setOnClickListener(new CropEnableClickListener(this));
        view.findViewById(R.id.user_crop_disable).setOnClickListener(new CropDisableClickListener(this));
        view.findViewById(R.id.user_crop_manual).setOnClickListener(new CropModeClickListener(this));
        // The page number is passed on as it is, and T moves the control to it and reads back
        // whatever page it reports.
        view.findViewById(R.id.user_crop_previous).setOnClickListener(v -> T(this, pdfViewCtrl.getCurrentPage() - 1));
        view.findViewById(R.id.user_crop_next).setOnClickListener(v -> T(this, pdfViewCtrl.getCurrentPage() + 1));
        view.findViewById(R.id.user_crop_done).setOnClickListener(v -> {
            Page page = pdfViewCtrl.getDoc().getPage(pdfViewCtrl.getCurrentPage());
            Rect m = page.getMediaBox();
            // Left and bottom margins are added and right and top margins are subtracted; for
            // example, a media box of 0,0,612,792 with margins 10,20,30,40 gives 10,20,582,752.
            Page.SetCropBox(page.a, new Rect(m.x1 + margin(0), m.y1 + margin(1), m.x2 - margin(2), m.y2 - margin(3)).f);
            pdfViewCtrl.a2(true);
            dismiss();
        });
        return view;
    }

    /**
     * The field's text is parsed as a double; empty or non-numeric text counts as 0, so that side
     * is not trimmed.
     */
    private double margin(int i) {
        try {
            return Double.parseDouble(((TextView) getView().findViewById(MARGINS[i])).getText().toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * For each page index from 1 up to doc.p() inclusive, the crop box is set to the visible
     * content box when crop is true and to the media box otherwise; the dialog then closes.
     */
    public static void V(UserCropDialogFragment fragment, boolean crop) {
        fragment.n1 = crop ? 1 : 0;
        fragment.q1 = false;
        PDFDoc doc = fragment.pdfViewCtrl.getDoc();
        for (int i = 1; i <= doc.p(); i++) {
            Page page = doc.getPage(i);
            Page.SetCropBox(page.a, (crop ? page.getVisibleContentBox() : page.getMediaBox()).f);
        }
        fragment.pdfViewCtrl.a2(true);
        fragment.dismiss();
    }

    // Goes to the page and shows its crop margins for the manual crop.
    public static void T(UserCropDialogFragment fragment, int page) {
        PDFViewCtrl ctrl = fragment.pdfViewCtrl;
        ctrl.setCurrentPage(page);
        View view = fragment.getView();
        view.findViewById(R.id.user_crop_manual_panel).setVisibility(View.VISIBLE);
        ((TextView) view.findViewById(R.id.user_crop_page)).setText(
                fragment.getString(R.string.user_crop_page, ctrl.getCurrentPage(), ctrl.getPageCount()));
        Page p = ctrl.getDoc().getPage(ctrl.getCurrentPage());
        Rect m = p.getMediaBox(), c = p.c();
        // Each margin is the inset of the rect from c() within the media box; for example, a media
        // box of 0,0,612,792 and a rect of 10,20,582,752 give 10,20,30,40.
        double[] margins = {c.x1 - m.x1, c.y1 - m.y1, m.x2 - c.x2, m.y2 - c.y2};
        for (int i = 0; i < 4; i++) {
            ((TextView) view.findViewById(MARGINS[i])).setText(String.valueOf(Math.round(margins[i])));
        }
    }
}
