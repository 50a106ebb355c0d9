/*
 * Click handler that opens an EditOutlineMoveDialog for the single selected outline entry. The
 * dialog is built from all bookmarks of pdfViewCtrl's document, the given listener and the entry's
 * bookmark, and is themed from pdfViewCtrl's ToolManager.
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
    public final EditOutlineMoveDialog.RefreshListener moveDialogListener;

    public OutlineMoveClickListener(OutlineDialogFragment outlineDialog, EditOutlineMoveDialog.RefreshListener moveDialogListener) {
        this.outlineDialog = outlineDialog;
        this.moveDialogListener = moveDialogListener;
    }

    @Override
    public final void onClick(View v) {
        ErrorReporter.getInstance();
        // The event is created before the checks below, so it happens even when the click ends
        // with no dialog.
        EventParams.create("move_outline_entry");
        
        // Zero or several selected nodes, or a null pdfViewCtrl, end the click with no dialog.
        if (outlineDialog.selectedNodes.size() != 1) {
            return;
        }
        if (outlineDialog.pdfViewCtrl == null) {
            return;
        }
        
        LayerTreeNode selectedNode = outlineDialog.selectedNodes.get(0);
        OutlineEntry entry = (OutlineEntry) selectedNode.content;

        ArrayList items = new ArrayList<>(BookmarkStore.getBookmarks(outlineDialog.pdfViewCtrl.getDoc(), null));
        outlineDialog.moveDialog = new EditOutlineMoveDialog(items, outlineDialog.pdfViewCtrl, moveDialogListener, entry.bookmark);
        outlineDialog.moveDialog.setStyle(0, ((ToolManager) outlineDialog.pdfViewCtrl.getToolManager()).getTheme());
        // moveDialog is assigned and themed even when there is no activity; it is only shown when an
        // activity exists.
        if (outlineDialog.getActivity() != null) {
            outlineDialog.moveDialog.show(outlineDialog.getActivity().getSupportFragmentManager(), "edit_outline_move_dialog");
        }
    }
}
