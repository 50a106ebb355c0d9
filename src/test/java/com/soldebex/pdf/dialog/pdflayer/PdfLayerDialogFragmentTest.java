// The layer dialog lists a document's optional-content groups and a checkbox sets a group's state; its toolbar's close button closes it.
package com.soldebex.pdf.dialog.pdflayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.soldebex.pdf.PDFViewCtrl;
import com.soldebex.pdf.controls.Screens;
import com.soldebex.pdf.ocg.Group;
import com.soldebex.pdf.tools.R;

import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.graphics.optionalcontent.PDOptionalContentGroup;
import org.apache.pdfbox.pdmodel.graphics.optionalcontent.PDOptionalContentProperties;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Builds a one-page PDFBox document with two optional-content groups and shows
 * PdfLayerDialogFragment against a viewer from Screens.viewer. The rows are the checkboxes
 * themselves: their text and checked state come from each group's name and state. A click changes
 * the state kept in the viewer's OCG context, which the test reads back through Group.getAll. A
 * second test closes the dialog through the first child of its toolbar.
 */
@RunWith(RobolectricTestRunner.class)
public class PdfLayerDialogFragmentTest {
    @Test
    public void listsLayersAndTogglesTheirState() throws Exception {
        PDDocument d = new PDDocument();
        d.addPage(new PDPage());
        PDOptionalContentProperties p = new PDOptionalContentProperties();
        PDOptionalContentGroup notes = new PDOptionalContentGroup("Notes");
        p.addGroup(new PDOptionalContentGroup("Ink"));
        p.addGroup(notes);
        // Notes is disabled, so its box starts unchecked, while Ink is enabled by default and
        // starts checked.
        p.setGroupEnabled(notes, false);
        d.getDocumentCatalog().setOCProperties(p);
        FragmentActivity a = Screens.activity();
        PdfLayerDialogFragment f = new PdfLayerDialogFragment();
        f.pdfViewCtrl = Screens.viewer(a, d);
        Screens.show(a, f);
        RecyclerView list = f.getView().findViewById(R.id.recyclerview_control_pdf_layer);
        // Rows are bound after the dialog shows, so the test waits for both.
        Screens.await(() -> list.getChildCount() == 2);
        CheckBox ink = (CheckBox) list.getChildAt(0), off = (CheckBox) list.getChildAt(1);
        assertEquals("Ink", ink.getText().toString());
        assertEquals("Notes", off.getText().toString());
        assertTrue(ink.isChecked());
        assertFalse(off.isChecked());

        // Each click flips its group: Ink turns off and Notes turns on. Group.getAll returns them
        // in the order they were added.
        ink.performClick();
        off.performClick();
        PDFViewCtrl v = f.pdfViewCtrl;
        List<Group> groups = Group.getAll(v.getDoc());
        assertFalse(v.getOCGContext().getState(groups.get(0)));
        assertTrue(v.getOCGContext().getState(groups.get(1)));
    }

    @Test
    public void toolbarCloseButtonClosesTheDialog() {
        FragmentActivity a = Screens.activity();
        PdfLayerDialogFragment f = new PdfLayerDialogFragment();
        // An empty document with no pages is enough, because only the toolbar is used.
        f.pdfViewCtrl = Screens.viewer(a, new PDDocument());
        ViewGroup toolbar = Screens.show(a, f).getView().findViewById(R.id.toolbar);
        ImageButton close = (ImageButton) toolbar.getChildAt(0);
        assertTrue(close.isShown());
        close.performClick();
        Screens.idle();
        assertFalse(f.isAdded());
    }
}
