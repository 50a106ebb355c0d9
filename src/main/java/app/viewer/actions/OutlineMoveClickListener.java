/*
 * Click handler that opens an EditOutlineMoveDialog for the single selected outline entry. The
 * dialog is built from all bookmarks of M0's document, the given listener and the entry's
 * bookmark, and is themed from M0's ToolManager.
 */
package app.viewer.actions;

import android.view.View;

import com.soldebex.pdf.controls.OutlineDialogFragment;
import com.soldebex.pdf.tools.ToolManager;
import com.soldebex.recyclertreeview.EditOutlineMoveDialog;

import java.util.ArrayList;

import tree.LayerTreeNode;
import tree.OutlineEntry;
import utils.BookmarkStore;
import utils.ErrorReporter;
import utils.EventParams;

public final class OutlineMoveClickListener implements View.OnClickListener {

    public final OutlineDialogFragment outlineDialog;
    public final EditOutlineMoveDialog.d_2 moveDialogListener;

    public OutlineMoveClickListener(OutlineDialogFragment outlineDialog, EditOutlineMoveDialog.d_2 moveDialogListener) {
        this.outlineDialog = outlineDialog;
        this.moveDialogListener = moveDialogListener;
    }

    @Override
    public final void onClick(View v) {
        ErrorReporter.getInstance();
        // The event is created before the checks below, so it happens even when the click ends
        // with no dialog.
        EventParams.create("move_outline_entry");
        
        // Zero or several selected nodes, or a null M0, end the click with no dialog.
        if (outlineDialog.V0.size() != 1) {
            return;
        }
        if (outlineDialog.M0 == null) {
            return;
        }
        
        LayerTreeNode selectedNode = (LayerTreeNode) outlineDialog.V0.get(0);
        OutlineEntry entry = (OutlineEntry) selectedNode.content;

        ArrayList items = new ArrayList<>(BookmarkStore.getBookmarks(outlineDialog.M0.getDoc(), null));
        outlineDialog.U0 = new EditOutlineMoveDialog(items, outlineDialog.M0, moveDialogListener, entry.bookmark);
        outlineDialog.U0.R(0, ((ToolManager) outlineDialog.M0.getToolManager()).getTheme());
        // U0 is assigned and themed even when there is no activity; it is only shown when an
        // activity exists.
        if (outlineDialog.getActivity() != null) {
            outlineDialog.U0.S(outlineDialog.getActivity().getSupportFragmentManager(), "edit_outline_move_dialog");
        }
    }
}
