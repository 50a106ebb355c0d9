// The annotation summary exports a new document made by Print.Format; a failing export shows the error state.
package com.soldebex.pdf.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.io.File;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationText;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AnnotationDialogFragmentTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own activity.
     */
    private final FragmentActivity a = Screens.activity();

    /**
     * Builds a one-page document holding a single text note and runs the export; with closed set,
     * the viewer's document is closed first so the export fails.
     */
    private AnnotationDialogFragment export(boolean closed) throws Exception {
        PDDocument d = new PDDocument();
        PDPage page = new PDPage();
        PDAnnotationText note = new PDAnnotationText();
        note.setContents("Check this");
        page.getAnnotations().add(note);
        d.addPage(page);
        AnnotationDialogFragment f = new AnnotationDialogFragment();
        f.n1 = Screens.viewer(a, d);
        if (closed) {
            f.n1.getDoc().close();
        }
        // Clicking r1 starts the export; the helper then polls until f1 shows any text, which both
        // outcomes produce.
        Screens.show(a, f).r1.performClick();
        Screens.await(() -> f.f1.getText().length() > 0);
        return f;
    }

    @Test
    public void exportsTheSummaryOrShowsTheError() throws Exception {
        AnnotationDialogFragment f = export(false);
        // On success f1's text is opened as a file path, and the written PDF must contain the
        // note's contents as text.
        try (PDDocument out = Loader.loadPDF(new File(f.f1.getText().toString()))) {
            assertTrue(new PDFTextStripper().getText(out).contains("Check this"));
        }
        assertEquals(View.GONE, f.p1.getVisibility());

        // The second run uses a closed document, so the export goes down the failing path.
        f = export(true);
        assertEquals("No annotations", f.f1.getText().toString());
        assertEquals(View.GONE, f.r1.getVisibility());
        assertEquals(View.GONE, f.p1.getVisibility());
        // The failure is also reported by a toast, besides the empty state shown in the dialog.
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
    }
}
