// The add-page dialog runs PageGenerateTask and appends N pages of the chosen size, orientation, colour and style.
package com.soldebex.pdf.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.FragmentActivity;

import com.soldebex.common.Handles;
import com.soldebex.pdf.PDFViewCtrl;
import com.soldebex.pdf.tools.R;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddPageDialogFragmentTest {
    @Test
    public void appendsPagesOfTheChosenKind() throws Exception {
        FragmentActivity a = Screens.activity();
        // The document starts with one page, so after adding two the count must be 3 and the new
        // pages sit at zero-based indexes 1 and 2.
        PDDocument d = new PDDocument();
        d.addPage(new PDPage());
        AddPageDialogFragment f = new AddPageDialogFragment();
        // The chained assignment hands the viewer to the fragment before it is shown, and keeps a
        // local reference to read the document back once the dialog has gone.
        PDFViewCtrl v = f.pdfViewCtrl = Screens.viewer(a, d);
        View view = Screens.show(a, f).getView();
        ((EditText) view.findViewById(R.id.add_page_count)).setText("2");
        ((Spinner) view.findViewById(R.id.add_page_style)).setSelection(2);
        ((Spinner) view.findViewById(R.id.add_page_size)).setSelection(2);
        ((Spinner) view.findViewById(R.id.add_page_orientation)).setSelection(1);
        ((Spinner) view.findViewById(R.id.add_page_color)).setSelection(1);
        view.findViewById(R.id.add_page_ok).performClick();
        // The test polls the main looper until the dialog is no longer added, and takes that as
        // the point where the new pages can be read.
        Screens.await(() -> !f.isAdded());
        PDDocument out = Handles.get(v.getDoc().f);
        assertEquals(3, out.getNumberOfPages());
        for (int i = 1; i < 3; i++) {
            PDPage p = out.getPage(i);
            // Sizes are in PDF points at 72 per inch: 11.69 × 72 = 841.68 wide and 8.27 × 72 =
            // 595.44 high, so the long side runs across the page.
            assertEquals(11.69 * 72, p.getMediaBox().getWidth(), 0.01);
            assertEquals(8.27 * 72, p.getMediaBox().getHeight(), 0.01);
            // getContents yields the page's content stream, read here as text so its operators can
            // be checked.
            String content = new String(p.getContents().readAllBytes());
            // The stream must open with an rg operator, which sets the RGB fill colour, before
            // anything is drawn.
            assertTrue(content.startsWith("1 0.96078 0.8 rg"));
            // An m then l pair is a path from x 18 on the bottom edge up to 595.44, the page's
            // full height.
            assertTrue(content.contains("18 0 m\n18 595.44 l"));
        }
    }
}
