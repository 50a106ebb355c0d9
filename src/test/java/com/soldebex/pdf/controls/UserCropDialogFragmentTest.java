// The user crop dialog's buttons: manual crop (mode 2, back to page 1), crop on (1) and off (0) closing it;
// crop on sets the crop boxes to the content, off to the media boxes, manual to the margins typed for the page shown.
package com.soldebex.pdf.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.soldebex.pdf.PDFViewCtrl;
import com.soldebex.pdf.tools.R;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserCropDialogFragmentTest {
    private final FragmentActivity a = Screens.activity();

    /**
     * Shows the dialog over a new two-page document viewed at page 2, then clicks the given
     * button.
     */
    private UserCropDialogFragment click(int button) {
        PDDocument d = new PDDocument();
        d.addPage(new PDPage());
        d.addPage(new PDPage());
        PDFViewCtrl v = Screens.viewer(a, d);
        // Starting on page 2 makes the manual button's return to page 1 observable.
        v.setCurrentPage(2);
        return click(v, button);
    }

    private UserCropDialogFragment click(PDFViewCtrl v, int button) {
        UserCropDialogFragment f = new UserCropDialogFragment();
        f.pdfViewCtrl = v;
        // Idling after the click lets any dismissal or page change finish before the asserts.
        Screens.show(a, f).getView().findViewById(button).performClick();
        Screens.idle();
        return f;
    }

    @Test
    public void buttonsSetTheCropMode() {
        // The manual button leaves the dialog open; n1, q1 and the page are read straight after
        // the click.
        UserCropDialogFragment f = click(R.id.user_crop_manual);
        assertEquals(2, f.n1);
        assertTrue(f.q1);
        assertEquals(1, f.pdfViewCtrl.getCurrentPage());
        assertTrue(f.isAdded());

        // Enable and disable each close the dialog.
        f = click(R.id.user_crop_enable);
        assertEquals(1, f.n1);
        assertFalse(f.q1 || f.isAdded());
        f = click(R.id.user_crop_disable);
        assertEquals(0, f.n1);
        assertFalse(f.isAdded());
    }

    @Test
    public void cropsToTheContentRemovesAndCropsByHand() throws Exception {
        // Page 1 gets a filled 50 × 60 rectangle at 100, 200; page 2 stays empty.
        PDDocument d = new PDDocument();
        d.addPage(new PDPage());
        d.addPage(new PDPage());
        try (PDPageContentStream s = new PDPageContentStream(d, d.getPage(0))) {
            s.addRect(100, 200, 50, 60);
            s.fill();
        }
        // The three dialogs below share one viewer over the same document, so each sees the crop
        // left by the one before.
        PDFViewCtrl v = Screens.viewer(a, d);
        click(v, R.id.user_crop_enable);
        // Cropping to content gives left 100, bottom 200, right 100 + 50 = 150 and top 200 + 60 =
        // 260.
        assertEquals("[100.0,200.0,150.0,260.0]", d.getPage(0).getCropBox().toString());
        // An empty page keeps the default PDPage box of 612 × 792 points.
        assertEquals("[0.0,0.0,612.0,792.0]", d.getPage(1).getCropBox().toString());
        click(v, R.id.user_crop_disable);
        // Disabling sets the crop box back to the media box.
        assertEquals("[0.0,0.0,612.0,792.0]", d.getPage(0).getCropBox().toString());

        UserCropDialogFragment f = click(v, R.id.user_crop_manual);
        // next moves from page 1 to page 2, so the typed margins apply to page 2.
        f.getView().findViewById(R.id.user_crop_next).performClick();
        int[] fields = {R.id.user_crop_left, R.id.user_crop_bottom, R.id.user_crop_right, R.id.user_crop_top};
        // Margins of left 10, bottom 20, right 30 and top 40, from 10 × i + 10.
        for (int i = 0; i < 4; i++) {
            ((TextView) f.getView().findViewById(fields[i])).setText(String.valueOf(10 * i + 10));
        }
        f.getView().findViewById(R.id.user_crop_done).performClick();
        Screens.idle();
        // Each margin is cut from the 612 × 792 box: [0 + 10, 0 + 20, 612 − 30, 792 − 40] = [10,
        // 20, 582, 752], and done closes the dialog.
        assertEquals("[10.0,20.0,582.0,752.0]", d.getPage(1).getCropBox().toString());
        assertFalse(f.isAdded());
    }
}
