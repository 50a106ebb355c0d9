// viewer.PageLabels: a page's label and the page range text with and without labels.
package viewer;

import static org.junit.Assert.*;

import android.content.Context;

import com.soldebex.pdf.PDFDoc;
import com.soldebex.pdf.PDFViewCtrl;
import com.soldebex.pdf.tools.R;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDPageLabelRange;
import org.apache.pdfbox.pdmodel.common.PDPageLabels;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PageLabelsTest {
    final Context context = RuntimeEnvironment.getApplication();

    PDFViewCtrl ctrl(boolean labelled) throws Exception {
        // Naming the file after the flag keeps the labelled and plain documents apart.
        File f = new File(context.getCacheDir(), labelled + ".pdf");
        try (PDDocument d = new PDDocument()) {
            for (int i = 0; i < 7; i++) {
                d.addPage(new PDPage());
            }
            if (labelled) {
                PDPageLabels labels = new PDPageLabels(d);
                // One range from page index 0 in lower roman with its default start of 1, so page
                // 3 is labelled iii, which shows getPageLabel numbers pages from 1.
                PDPageLabelRange roman = new PDPageLabelRange();
                roman.setStyle(PDPageLabelRange.STYLE_ROMAN_LOWER);
                labels.setLabelItem(0, roman);
                d.getDocumentCatalog().setPageLabels(labels);
            }
            d.save(f);
        }
        PDFViewCtrl ctrl = new PDFViewCtrl(context);
        ctrl.setDoc(new PDFDoc(f.getPath()));
        return ctrl;
    }

    @Test
    public void labelAndRangeText() throws Exception {
        PDFViewCtrl labelled = ctrl(true);
        assertEquals("iii", PageLabels.getPageLabel(labelled, 3));
        // When labels exist, page_label_range gets the start page's label along with both numbers.
        assertEquals(context.getString(R.string.page_label_range, "iii", 3, 7), PageLabels.getPageRangeText(labelled, 3, 7));
        PDFViewCtrl plain = ctrl(false);
        // Without labels there is no label at all, and the range text falls back to page_range
        // with just the numbers.
        assertNull(PageLabels.getPageLabel(plain, 3));
        assertEquals(context.getString(R.string.page_range, 3, 7), PageLabels.getPageRangeText(plain, 3, 7));
    }
}
