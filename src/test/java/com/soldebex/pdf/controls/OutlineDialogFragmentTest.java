// The outline dialog deletes the selected entries (children of selected parents with them) and moves one after the place picked.
package com.soldebex.pdf.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.soldebex.pdf.tools.R;
import com.soldebex.pdf.tools.ToolManager;
import com.soldebex.recyclertreeview.EditOutlineMoveDialog;

import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineNode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import utils.BookmarkStore;

@RunWith(RobolectricTestRunner.class)
public class OutlineDialogFragmentTest {
    /**
     * Appends a titled item as the last child of parent and returns it, so calls can nest to build
     * a tree.
     */
    private static PDOutlineItem add(PDOutlineNode parent, String title) {
        PDOutlineItem item = new PDOutlineItem();
        item.setTitle(title);
        parent.addLast(item);
        return item;
    }

    /**
     * The ToolManager is built for the viewer and its reference discarded; the viewer is set
     * before the dialog is shown.
     */
    private static OutlineDialogFragment open(FragmentActivity act, PDDocument d) {
        OutlineDialogFragment f = new OutlineDialogFragment();
        f.pdfViewCtrl = Screens.viewer(act, d);
        new ToolManager(f.pdfViewCtrl, 0);
        return Screens.show(act, f);
    }

    /**
     * Reads titles from the document's outline, not from the list, so the asserts check what was
     * saved; children follow their parent, as the second test's B, A, A1 shows.
     */
    private static List<String> titles(OutlineDialogFragment f) {
        List<String> out = new ArrayList<>();
        for (BookmarkStore.Item item : BookmarkStore.getPdfBookmarks(f.pdfViewCtrl.getDoc().getFirstBookmark(), null)) {
            out.add(item.title);
        }
        return out;
    }

    @Test
    public void deletesSelectedEntriesAndMovesOne() {
        // The tree is A with A1 and A2, then B, then C with C1: six entries in all.
        PDDocument d = new PDDocument();
        d.addPage(new PDPage());
        PDDocumentOutline o = new PDDocumentOutline();
        d.getDocumentCatalog().setDocumentOutline(o);
        PDOutlineItem a = add(o, "A");
        add(a, "A1");
        add(a, "A2");
        add(o, "B");
        add(add(o, "C"), "C1");
        FragmentActivity act = Screens.activity();
        OutlineDialogFragment f = open(act, d);
        ViewGroup list = f.getView().findViewById(R.id.outline_list);
        // Six rows means every level is shown expanded, in the order A, A1, A2, B, C, C1.
        assertEquals(6, list.getChildCount());
        // Rows 0, 1, 3 and 5 select A, A1, B and C1; A2 and C are left unselected.
        for (int row : new int[]{0, 1, 3, 5}) {
            list.getChildAt(row).performClick();
        }
        // With four entries selected, move must open no dialog.
        f.getView().findViewById(R.id.outline_move).performClick();
        assertNull(act.getSupportFragmentManager().findFragmentByTag("edit_outline_move_dialog"));

        // Delete asks first, and the positive button confirms.
        f.getView().findViewById(R.id.outline_delete).performClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        // Only C remains: A2 goes with its selected parent A, and C1 was selected itself, while C
        // was not.
        assertEquals(List.of("C"), titles(f));
        assertEquals(1, list.getChildCount());
        // The selection is cleared, so the next click selects C alone.
        assertTrue(f.selectedNodes.isEmpty());

        // With C as the only selected entry, move opens its dialog, which lists C first.
        list.getChildAt(0).performClick();
        f.getView().findViewById(R.id.outline_move).performClick();
        Screens.idle();
        EditOutlineMoveDialog move = (EditOutlineMoveDialog) act.getSupportFragmentManager().findFragmentByTag("edit_outline_move_dialog");
        assertEquals("C", move.items.get(0).getTitle());
    }

    @Test
    public void movesTheEntryAfterThePlacePicked() {
        // This document has no pages; only the outline is checked.
        PDDocument d = new PDDocument();
        PDDocumentOutline o = new PDDocumentOutline();
        d.getDocumentCatalog().setDocumentOutline(o);
        add(add(o, "A"), "A1");
        add(o, "B");
        FragmentActivity act = Screens.activity();
        OutlineDialogFragment f = open(act, d);
        ViewGroup list = f.getView().findViewById(R.id.outline_list);
        // Row 0 is A, and its child A1 moves along with it.
        list.getChildAt(0).performClick();
        f.getView().findViewById(R.id.outline_move).performClick();
        // Idling lets the move dialog appear; picking its item at position 2 then places A after
        // B, giving B, A, A1.
        Screens.idle();
        ((ListView) f.moveDialog.getView()).performItemClick(null, 2, 2);
        Screens.idle();
        assertEquals(List.of("B", "A", "A1"), titles(f));
        // The list is rebuilt from the new outline, so its first row now reads B.
        assertEquals("B", ((TextView) list.getChildAt(0)).getText().toString());
        // The move dialog must be gone after the pick.
        assertNull(act.getSupportFragmentManager().findFragmentByTag("edit_outline_move_dialog"));
    }
}
