// From the launcher, a tap with the free text tool opens the app's editor and its rich-text popup; the popup's
// buttons style the editor, Done makes a FreeText with the text on the page tapped, and an empty editor makes none.
package app.richtext;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Editable;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.view.View;

import com.soldebex.common.Handles;
import com.soldebex.pdf.controls.PdfViewCtrlTabBaseFragment;
import com.soldebex.pdf.controls.PdfViewCtrlTabHostFragment2;
import com.soldebex.pdf.controls.Screens;
import com.soldebex.pdf.controls.ViewerActivity;
import com.soldebex.pdf.tools.FreeTextCreate;
import com.soldebex.pdf.tools.R;
import com.soldebex.pdf.widget.richtext.RichEditor;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationFreeText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import utils.AppPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Drives the free text tool end to end on a two-page PDF opened in ViewerActivity. The test picks
 * the Text tool, taps page 2 and gets a RichTextPopup whose RichEditor sits inside pdfViewCtrl. It
 * toggles the popup's bold button while typing and inserting, then presses Done and checks that
 * one FreeText annotation holds the plain text and the bold runs. A second editor opened and
 * closed while empty must add no annotation and must leave no child view.
 */
@RunWith(RobolectricTestRunner.class)
public class RichTextPopupTest {

    /**
     * Down and up at the same point form one tap; the idle lets the tool's posted work finish
     * before assertions run.
     */
    static void tap(View v, int x, int y) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        Screens.idle();
    }

    @Test
    public void freeTextTapOpensTheEditorWhosePopupStylesItAndDoneMakesAFreeText() throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "text.pdf");
        try (PDDocument d = new PDDocument()) {
            d.addPage(new PDPage());
            // Two pages let the test check that the annotation lands on the tapped page rather
            // than the first.
            d.addPage(new PDPage());
            d.save(f);
        }
        // The annotate toolbar is stored as the last one opened before the activity starts.
        AppPrefs.getPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("custom_toolbar_last_opened_toolbar", "SoldeBex_Annotate").apply();
        PdfViewCtrlTabHostFragment2 host = Robolectric.buildActivity(ViewerActivity.class, new Intent().setData(Uri.fromFile(f))).setup().get().host;
        // Tool buttons only work once the document is loaded and the switcher state is set.
        Screens.await(() -> host.getCurrentTabFragment().pdfDoc != null && host.switcherViewModel.state.getValue() != null);
        ArrayList<View> found = new ArrayList<>();
        host.getView().findViewsWithText(found, "Text", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        PdfViewCtrlTabBaseFragment tab = host.getCurrentTabFragment();
        // Page 2 here is 1-based, matching getPage(1) in PDFBox below, which is 0-based.
        tab.pdfViewCtrl.setCurrentPage(2);
        tap(tab.pdfViewCtrl, 40, 60);
        RichTextPopup popup = ((FreeTextCreate) tab.toolManager.getTool()).popup;
        RichEditor editor = popup.toolbar.A;
        assertTrue(popup.isShowing());
        assertSame(tab.pdfViewCtrl, editor.getParent());

        // Bold is toggled on, "Hello" is typed, bold is toggled off and " team" follows, so only
        // "Hello" carries a bold span.
        popup.toolbar.f0.get(1).performClick();
        editor.append("Hello");
        popup.toolbar.f0.get(1).performClick();
        editor.append(" team");
        Editable typed = editor.getText();
        StyleSpan[] bold = typed.getSpans(0, typed.length(), StyleSpan.class);
        assertEquals(Typeface.BOLD, bold[0].getStyle());
        assertEquals("Hello", typed.subSequence(typed.getSpanStart(bold[0]), typed.getSpanEnd(bold[0])).toString());
        // With the cursor at 2 inside the bold run, the toggle turns bold off, so "X" splits it
        // into "He" and "llo".
        editor.setSelection(2);
        popup.toolbar.f0.get(1).performClick();
        typed.insert(2, "X");
        // At position 0 the toggle turns bold on, so "Y" is bold; the text becomes "YHeXllo team".
        editor.setSelection(0);
        popup.toolbar.f0.get(1).performClick();
        typed.insert(0, "Y");
        popup.getContentView().findViewById(R.id.rc_done).performClick();
        // Done also resets the bold button's selected state.
        assertFalse(popup.toolbar.f0.get(1).isSelected());
        List<PDAnnotation> annots = Handles.<PDDocument>get(tab.pdfDoc.f).getPage(1).getAnnotations();
        assertEquals(1, annots.size());
        assertEquals("YHeXllo team", annots.get(0).getContents());
        // Each bold run is its own <b> element, so the adjacent "Y" and "He" stay in separate
        // tags.
        assertTrue(((PDAnnotationFreeText) annots.get(0)).getRichContents().contains("<b>Y</b><b>He</b>X<b>llo</b> team"));

        // The first tap opens a new empty editor and the second, elsewhere, closes it; nothing is
        // typed, so the annotation count stays 1.
        tap(tab.pdfViewCtrl, 40, 60);
        tap(tab.pdfViewCtrl, 200, 300);
        assertEquals(1, Handles.<PDDocument>get(tab.pdfDoc.f).getPage(1).getAnnotations().size());
        assertEquals(0, tab.pdfViewCtrl.getChildCount());
    }
}
