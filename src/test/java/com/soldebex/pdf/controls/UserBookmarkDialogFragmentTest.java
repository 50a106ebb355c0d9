// C3: the bookmark dialog loads from the preferred source (preferences or PDF), the other only when it has none; q1 sorts.
package com.soldebex.pdf.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import utils.BookmarkStore;

@RunWith(RobolectricTestRunner.class)
public class UserBookmarkDialogFragmentTest {
    private final FragmentActivity a = Screens.activity();

    private UserBookmarkDialogFragment load(boolean outline, boolean preferFile, boolean q1) throws Exception {
        PDDocument d = new PDDocument();
        if (outline) {
            d.getDocumentCatalog().setDocumentOutline(new PDDocumentOutline());
            for (String t : new String[]{"Zeta", "Alpha"}) {
                PDOutlineItem item = new PDOutlineItem();
                item.setTitle(t);
                d.getDocumentCatalog().getDocumentOutline().addLast(item);
            }
        }
        UserBookmarkDialogFragment f = new UserBookmarkDialogFragment();
        f.pdfViewCtrl = Screens.viewer(a, d);
        f.fileKey = "doc";
        f.preferFile = preferFile;
        f.q1 = q1;
        Screens.show(a, f);
        Screens.await(() -> !f.O0.y0.isEmpty());
        return f;
    }

    private static List<String> titles(UserBookmarkDialogFragment f) {
        List<String> out = new ArrayList<>();
        for (BookmarkStore.Item item : f.O0.y0) {
            out.add(item.title);
        }
        return out;
    }

    @Test
    public void loadsPreferredSourceThenTheOther() throws Exception {
        SharedPreferences prefs = a.getSharedPreferences("com_soldebex_pdfnet_pdfviewctrl_controls_prefs_file", 0);
        prefs.edit().putString("user_bookmarks_keydoc", "[{\"title\":\"b\",\"page\":2},{\"title\":\"A\",\"page\":1}]").commit();
        assertEquals(List.of("A", "b"), titles(load(true, true, true)));
        assertEquals(List.of("Zeta", "Alpha"), titles(load(true, false, false)));

        UserBookmarkDialogFragment f = load(false, false, false);
        assertEquals(List.of("b", "A"), titles(f));
        assertTrue(f.o1);
        assertFalse(prefs.contains("user_bookmarks_keydoc"));
        assertEquals(List.of("Alpha", "Zeta"), titles(load(true, true, true)));
    }
}
