// The bookmark dialog loads from the preferred source (preferences or PDF), the other only when it has none; sortByName sorts;
// bookmarks taken from preferences are kept in the PDF; the sort box reloads; an empty list says so; a long list
// keeps each row's height and scrolls by drag to its last row, which opens its page.
package com.soldebex.pdf.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.soldebex.pdf.PDFViewCtrl;

import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import utils.BookmarkStore;

@RunWith(RobolectricTestRunner.class)
public class UserBookmarkDialogFragmentTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own activity and its own
     * preference file.
     */
    private final FragmentActivity a = Screens.activity();

    /**
     * Builds an empty document, with an outline of Zeta then Alpha when outline is set, opens the
     * dialog on it and waits until a bookmark is listed; the await fails if nothing loads.
     */
    private UserBookmarkDialogFragment load(boolean outline, boolean preferFile, boolean sortByName) throws Exception {
        PDDocument d = new PDDocument();
        if (outline) {
            d.getDocumentCatalog().setDocumentOutline(new PDDocumentOutline());
            for (String t : new String[]{"Zeta", "Alpha"}) {
                PDOutlineItem item = new PDOutlineItem();
                item.setTitle(t);
                d.getDocumentCatalog().getDocumentOutline().addLast(item);
            }
        }
        UserBookmarkDialogFragment f = open(Screens.viewer(a, d), preferFile, sortByName);
        Screens.await(() -> !f.adapter.items.isEmpty());
        return f;
    }

    /**
     * The flags are set before show, so they are in place when the dialog loads; every dialog here
     * uses the file key doc.
     */
    private UserBookmarkDialogFragment open(PDFViewCtrl v, boolean preferFile, boolean sortByName) throws Exception {
        UserBookmarkDialogFragment f = new UserBookmarkDialogFragment();
        f.pdfViewCtrl = v;
        f.fileKey = "doc";
        f.preferFile = preferFile;
        f.sortByName = sortByName;
        return Screens.show(a, f);
    }

    /**
     * Titles in the adapter's order, which is the order shown.
     */
    private static List<String> titles(UserBookmarkDialogFragment f) {
        List<String> out = new ArrayList<>();
        for (BookmarkStore.Item item : f.adapter.items) {
            out.add(item.title);
        }
        return out;
    }

    @Test
    public void loadsPreferredSourceThenTheOther() throws Exception {
        // The preference file and entry the dialog reads; the stored list holds b on page 2, then
        // A on page 1.
        SharedPreferences prefs = a.getSharedPreferences("com_soldebex_pdfnet_pdfviewctrl_controls_prefs_file", 0);
        prefs.edit().putString("user_bookmarks_keydoc", "[{\"title\":\"b\",\"page\":2},{\"title\":\"A\",\"page\":1}]").commit();
        // With preferFile set and both sources present, the preferences win, and sortByName orders
        // them A before b.
        assertEquals(List.of("A", "b"), titles(load(true, true, true)));
        // Without preferFile the outline is used, in its own order because sorting is off.
        assertEquals(List.of("Zeta", "Alpha"), titles(load(true, false, false)));

        // With no outline the preferences are the fallback: b, A as stored, flagged
        // fromPreferences, and their entry is then removed.
        UserBookmarkDialogFragment f = load(false, false, false);
        assertEquals(List.of("b", "A"), titles(f));
        assertTrue(f.fromPreferences);
        assertFalse(prefs.contains("user_bookmarks_keydoc"));
        // The preferences are now empty, so even with preferFile set the outline is used as the
        // fallback, sorted to Alpha, Zeta.
        assertEquals(List.of("Alpha", "Zeta"), titles(load(true, true, true)));
    }

    @Test
    public void keepsPreferenceBookmarksInThePdfAndSortsByTheBox() throws Exception {
        // Two bookmarks, b then A, that at first only the preferences hold.
        a.getSharedPreferences("com_soldebex_pdfnet_pdfviewctrl_controls_prefs_file", 0).edit()
                .putString("user_bookmarks_keydoc", "[{\"title\":\"b\",\"page\":1},{\"title\":\"A\",\"page\":1}]").commit();
        // Loading from the preferences removes their entry, as the first test shows, so the reopen
        // below can only find the bookmarks in the PDF.
        UserBookmarkDialogFragment first = load(false, false, false);
        first.dismiss();
        // The same viewer, and so the same document, is opened again.
        UserBookmarkDialogFragment f = open(first.pdfViewCtrl, false, false);
        Screens.await(() -> !f.adapter.items.isEmpty());
        // fromPreferences false with the same titles shows the bookmarks were written into the
        // PDF.
        assertFalse(f.fromPreferences);
        assertEquals(List.of("b", "A"), titles(f));
        ViewGroup root = (ViewGroup) f.getView();
        // Clicking child 0 reloads the list sorted by name, so A comes first.
        root.getChildAt(0).performClick();
        Screens.await(() -> f.adapter.items.get(0).title.equals("A"));
        // Child 1 stays hidden while the list has bookmarks.
        assertEquals(View.GONE, root.getChildAt(1).getVisibility());

        // A document with no outline and no stored bookmarks must bring child 1, the empty-list
        // notice, into view.
        ViewGroup none = (ViewGroup) open(Screens.viewer(a, new PDDocument()), false, false).getView();
        Screens.await(() -> none.getChildAt(1).isShown());
    }

    /**
     * Sends a touch at x 10 and the given y in the view's own coordinates, straight to the view
     * with no hit testing from the window.
     */
    private static void touch(View v, int action, int y) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, y, 0));
    }

    @Test
    public void scrollsALongListToItsLastRowWhichOpensItsPage() throws Exception {
        PDDocument d = new PDDocument();
        StringBuilder json = new StringBuilder("[");
        // Fifteen pages and a JSON list B1 to B15, with bookmark i pointing at page i, stored in
        // preferences.
        for (int i = 1; i <= 15; i++) {
            d.addPage(new PDPage());
            json.append(i > 1 ? "," : "").append("{\"title\":\"B").append(i).append("\",\"page\":").append(i).append('}');
        }
        a.getSharedPreferences("com_soldebex_pdfnet_pdfviewctrl_controls_prefs_file", 0).edit()
                .putString("user_bookmarks_keydoc", json + "]").commit();
        UserBookmarkDialogFragment f = open(Screens.viewer(a, d), false, false);
        Screens.await(() -> f.adapter.getItemCount() == 15);
        // Child 2 is the list; all fifteen rows exist as its children, so child 14 is the last
        // row.
        ViewGroup list = (ViewGroup) ((ViewGroup) f.getView()).getChildAt(2);
        View last = list.getChildAt(14);
        // A drag from y 100 to 60, then far past the top, then a release; the list must stop at
        // its end and go no further.
        touch(list, MotionEvent.ACTION_DOWN, 100);
        touch(list, MotionEvent.ACTION_MOVE, 60);
        touch(list, MotionEvent.ACTION_MOVE, -5000);
        touch(list, MotionEvent.ACTION_UP, -5000);
        Screens.idle();
        for (int i = 0; i < 15; i++) {
            // Every row has the same height, so scrolling neither stretches nor shrinks any of
            // them.
            assertEquals(last.getHeight(), list.getChildAt(i).getHeight());
        }
        // Fifteen rows do not fit, so the list has to scroll.
        assertTrue(list.getHeight() < 15 * last.getHeight());
        // At the end, the last row's bottom minus the scroll offset equals the list's height; for
        // example, 40 px rows in a 300 px list give a scroll of 600 − 300 = 300.
        assertEquals(list.getHeight(), last.getBottom() - list.getScrollY());
        // A tap 5 px above the list's bottom lands on the last row.
        touch(list, MotionEvent.ACTION_DOWN, list.getHeight() - 5);
        touch(list, MotionEvent.ACTION_UP, list.getHeight() - 5);
        Screens.idle();
        // Pages count from 1, so the last bookmark opens page 15.
        assertEquals(15, f.pdfViewCtrl.getCurrentPage());
    }
}
