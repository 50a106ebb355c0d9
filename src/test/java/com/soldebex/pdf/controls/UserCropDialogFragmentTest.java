// C4: the user crop dialog's buttons: manual crop (mode 2, back to page 1), crop on (1) and off (0) closing it.
package com.soldebex.pdf.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.soldebex.pdf.tools.R;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserCropDialogFragmentTest {
    private final FragmentActivity a = Screens.activity();

    private UserCropDialogFragment click(int button) {
        PDDocument d = new PDDocument();
        d.addPage(new PDPage());
        d.addPage(new PDPage());
        UserCropDialogFragment f = new UserCropDialogFragment();
        f.pdfViewCtrl = Screens.viewer(a, d);
        f.pdfViewCtrl.setCurrentPage(2);
        Screens.show(a, f).getView().findViewById(button).performClick();
        Screens.idle();
        return f;
    }

    @Test
    public void buttonsSetTheCropMode() {
        UserCropDialogFragment f = click(R.id.user_crop_manual);
        assertEquals(2, f.n1);
        assertTrue(f.q1);
        assertEquals(1, f.pdfViewCtrl.getCurrentPage());
        assertTrue(f.isAdded());

        f = click(R.id.user_crop_enable);
        assertEquals(1, f.n1);
        assertFalse(f.q1 || f.isAdded());
        f = click(R.id.user_crop_disable);
        assertEquals(0, f.n1);
        assertFalse(f.isAdded());
    }
}
