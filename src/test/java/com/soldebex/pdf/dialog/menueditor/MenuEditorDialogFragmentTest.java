// The menu editor binds header and entry rows, reorders by drag (never to index 0) and reports the list; the creator drops an entry into the new menu
// and gives every row of its two lists its height. From the toolbar's options, the editor reorders its buttons, the creator fills Favorite with five tools, both lists keeping their heights; a new launch keeps both.
package com.soldebex.pdf.dialog.menueditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.soldebex.pdf.controls.ToolbarOptionsFragmentTest.labels;
import static com.soldebex.pdf.controls.ToolbarOptionsFragmentTest.launch;
import static com.soldebex.pdf.controls.ToolbarOptionsFragmentTest.options;

import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.soldebex.pdf.controls.PdfViewCtrlTabHostFragment2;
import com.soldebex.pdf.controls.Screens;
import com.soldebex.pdf.tools.R;

import java.util.ArrayList;
import java.util.List;

import menuitems.MenuEditorContentItem;
import menuitems.MenuEditorHeaderItem;
import menuitems.MenuEditorItem;
import menumodel.MenuEditorListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowWindowManagerGlobal;

/**
 * Shows the menu editor and menu creator dialog fragments with hand-built item lists in a plain
 * activity, and again from the viewer's toolbar options through helpers in
 * ToolbarOptionsFragmentTest. A drag is simulated by long-clicking a row to start it, then sending
 * DragEvents from DragEventBuilder to the list or the drop target. A drop carries the clip data
 * Robolectric recorded at the last drag start. Results are read from row titles, from the
 * listener's itemsData and from toolbar button labels, and a second launch checks that the change
 * persists.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuEditorDialogFragmentTest {
    /**
     * JUnit builds a new test instance for each test, so every test gets its own activity.
     */
    private final FragmentActivity a = Screens.activity();

    /**
     * Returns a content item with title, edit title and text, followed by header items "One",
     * "Two" and "Three". The list is an ArrayList because List.of cannot be appended to.
     */
    private static List<MenuEditorItem> items() {
        MenuEditorContentItem section = new MenuEditorContentItem();
        section.title = "Tools";
        section.editTitle = "Drag to sort";
        section.text = "Pick entries";
        List<MenuEditorItem> items = new ArrayList<>(List.of(section));
        for (String t : new String[]{"One", "Two", "Three"}) {
            MenuEditorHeaderItem entry = new MenuEditorHeaderItem();
            entry.text = t;
            items.add(entry);
        }
        return items;
    }

    /**
     * The row is a child position, which matches the adapter position only while the list is not
     * scrolled.
     */
    private static String title(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.title)).getText().toString();
    }

    /**
     * x is fixed at 1. Only y decides which row the drag is over.
     */
    private static void drag(View v, int action, float y) {
        v.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(action).setX(1).setY(y).build());
    }

    @Test
    public void editorBindsAndReorders() {
        MenuEditorDialogFragment f = new MenuEditorDialogFragment();
        f.adapter.items.addAll(items());
        f.adapter.menuListener = new MenuEditorListener();
        RecyclerView list = Screens.show(a, f).recyclerView;
        assertEquals("Tools", title(list, 0));
        assertEquals("Pick entries", ((TextView) list.getChildAt(0).findViewById(R.id.description)).getText().toString());
        assertEquals("Two", title(list, 2));

        // A long click on row 2 ("Two") starts the drag.
        list.getChildAt(2).performLongClick();
        Screens.idle();
        drag(list, DragEvent.ACTION_DRAG_STARTED, 0);
        // While a drag hovers, the content row shows its edit title in place of its title.
        drag(list, DragEvent.ACTION_DRAG_LOCATION, list.getChildAt(0).getTop() + 1);
        assertEquals("Drag to sort", title(list, 0));
        // Hovering over row 1 moves "Two" above "One". Ending the drag restores the title "Tools".
        drag(list, DragEvent.ACTION_DRAG_LOCATION, list.getChildAt(1).getTop() + 1);
        drag(list, DragEvent.ACTION_DRAG_ENDED, 0);
        assertEquals("Tools", title(list, 0));
        List<String> order = new ArrayList<>();
        // subList(1, 4) skips the content item at index 0 and reads the three entries in their new
        // order.
        for (MenuEditorItem item : f.adapter.menuListener.itemsData.getValue().subList(1, 4)) {
            order.add(((MenuEditorHeaderItem) item).text.toString());
        }
        assertEquals(List.of("Two", "One", "Three"), order);
        assertEquals("Two", title(list, 1));
    }

    @Test
    public void sectionWithOnlyAnEditTitleShowsItWhileEditing() {
        MenuEditorDialogFragment f = new MenuEditorDialogFragment();
        f.adapter.items.addAll(items());
        ((MenuEditorContentItem) f.adapter.items.get(0)).title = null;
        RecyclerView list = Screens.show(a, f).recyclerView;
        TextView title = list.getChildAt(0).findViewById(R.id.title);
        assertEquals(View.GONE, title.getVisibility());
        list.getChildAt(2).performLongClick();
        Screens.idle();
        assertEquals("Drag to sort", title.getText().toString());
        assertEquals(View.VISIBLE, title.getVisibility());
    }

    @Test
    public void creatorDropsAnEntryIntoTheNewMenu() {
        MenuCreatorDialogFragment f = new MenuCreatorDialogFragment();
        f.adapter.items.addAll(items());
        // A long click on the content row at position 0 starts no drag, so no clip data is
        // recorded.
        Screens.show(a, f).recyclerView.getChildAt(0).performLongClick();
        Screens.idle();
        assertNull(ShadowWindowManagerGlobal.getLastDragClipData());
        f.recyclerView.getChildAt(1).performLongClick();
        Screens.idle();
        drag(f.viewBinding.dropTarget, DragEvent.ACTION_DRAG_STARTED, 0);
        // The drop carries the clip recorded from row 1, so "One" becomes the first row of the
        // target list.
        f.viewBinding.dropTarget.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP)
                .setClipData(ShadowWindowManagerGlobal.getLastDragClipData()).build());
        assertEquals("One", title(f.targetRecyclerView, 0));
    }

    @Test
    public void creatorRowsAllHaveHeight() {
        MenuCreatorDialogFragment f = new MenuCreatorDialogFragment();
        // Four copies of items() give 16 rows in each list. All 16 must be laid out as children
        // with a positive height.
        for (int i = 0; i < 4; i++) {
            f.adapter.items.addAll(items());
            f.targetAdapter.items.addAll(items());
        }
        Screens.show(a, f);
        for (RecyclerView list : new RecyclerView[]{f.recyclerView, f.targetRecyclerView}) {
            for (int row = 0; row < 16; row++) {
                assertTrue(list.getChildAt(row).getHeight() > 0);
            }
        }
    }

    /**
     * Both dialogs use the "menu_editor" tag. The unchecked cast means a wrong type fails with
     * ClassCastException at the caller's assignment.
     */
    static <T> T open(PdfViewCtrlTabHostFragment2 host, int option) {
        options(host).getChildAt(option).performClick();
        Screens.idle();
        return (T) host.getChildFragmentManager().findFragmentByTag("menu_editor");
    }

    @Test
    public void editorFromTheToolbarReordersItsButtons() throws Exception {
        // Toolbar 1's option at index 1 opens the editor, whose first row is "Annotate". Row 2 is
        // dragged over row 1.
        PdfViewCtrlTabHostFragment2 host = launch(1);
        RecyclerView list = ((MenuEditorDialogFragment) open(host, 1)).recyclerView;
        assertEquals("Annotate", title(list, 0));
        list.getChildAt(2).performLongClick();
        Screens.idle();
        drag(list, DragEvent.ACTION_DRAG_STARTED, 0);
        drag(list, DragEvent.ACTION_DRAG_LOCATION, list.getChildAt(1).getTop() + 1);
        drag(list, DragEvent.ACTION_DRAG_ENDED, 0);
        List<String> order = List.of("Pen", "Ink", "Stamp", "Signature", "Count", "Text", "Options");
        assertEquals(order, labels(host));
        // A new launch of the same toolbar shows the same order, so the reorder was saved.
        assertEquals(order, labels(launch(1)));
    }

    @Test
    public void creatorFillsTheFavoriteToolbar() throws Exception {
        // Toolbar 9 starts with only the Options button.
        PdfViewCtrlTabHostFragment2 host = launch(9);
        assertEquals(List.of("Options"), labels(host));
        MenuCreatorDialogFragment f = open(host, 2);
        assertEquals("Favorites", title(f.targetRecyclerView, 0));
        int items = f.recyclerView.getHeight(), target = f.targetRecyclerView.getHeight();
        // Both lists must already be taller than 150 px, so any change in height after a drop can
        // be seen.
        assertTrue(items > 150 && target > 150);
        // five tools in a row: each drag lands and both lists keep their heights
        for (int row = 0; row < 5; row++) {
            f.recyclerView.getChildAt(row).performLongClick();
            Screens.idle();
            drag(f.viewBinding.dropTarget, DragEvent.ACTION_DRAG_STARTED, 0);
            f.viewBinding.dropTarget.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP)
                    .setClipData(ShadowWindowManagerGlobal.getLastDragClipData()).build());
            Screens.idle();
            // After drop number row + 1, the toolbar holds row + 1 tools plus Options, which makes
            // row + 2 labels.
            assertEquals(row + 2, labels(host).size());
            assertEquals(items, f.recyclerView.getHeight());
            assertEquals(target, f.targetRecyclerView.getHeight());
        }
        List<String> tools = List.of("Ink", "Pen", "Stamp", "Signature", "Count", "Options");
        assertEquals(tools, labels(host));
        // Relaunching toolbar 9 keeps all five added tools.
        assertEquals(tools, labels(launch(9)));
    }
}
