/*
 * Confirm handler for deleting the selected outline entries. It sorts the selection by adapter.getPosition and
 * walks it from last to first. For each entry it deletes the bookmark from its document and calls
 * adapter.removeWithChildren on the node, then empties the selection and refreshes the fragment and its adapter.
 */
package app.viewer.actions;

import android.content.DialogInterface;

import com.soldebex.common.PDFNetException;
import com.soldebex.pdf.Bookmark;
import com.soldebex.pdf.controls.OutlineDialogFragment;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tree.LayerTreeNode;
import tree.OutlineEntry;
import utils.ErrorReporter;
import utils.ViewUtils;

public final class OutlineDeleteConfirmListener implements DialogInterface.OnClickListener {

    public final OutlineDialogFragment fragment;

    public OutlineDeleteConfirmListener(OutlineDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id)
    {
        fragment.outlineChanged = true;
        List<LayerTreeNode> selectedNodes = fragment.selectedNodes;
        // Sorting ascending by the getPosition value and iterating backwards handles later rows first; for
        // example, values 2, 5 and 9 are processed as 9, 5, 2.
        Collections.sort(selectedNodes, new Comparator<LayerTreeNode>() {
            @Override
            public int compare(LayerTreeNode lhs, LayerTreeNode rhs) {
                return Integer.valueOf(fragment.adapter.getPosition(lhs)).compareTo(fragment.adapter.getPosition(rhs));
            }
        });
        for (int i = selectedNodes.size() - 1; i >= 0; --i) {
            LayerTreeNode selectedNode = selectedNodes.get(i);
            LayerTreeNode parentNode = selectedNode.parent;
            // Skip a selected node whose parent is also selected.
            if (parentNode != null) {
                if (selectedNodes.contains(parentNode)) {
                    continue;
                }
            }
            OutlineEntry entry = (OutlineEntry) selectedNode.content;
            if (entry.doc != null && entry.bookmark != null) {
                // inTransaction becomes true only after doc.B() returns, so unlockQuietly runs
                // only for a B call that succeeded. A failed Delete is reported, and the node is
                // still passed to removeWithChildren.
                boolean inTransaction = false;
                try {
                    entry.doc.B();
                    inTransaction = true;
                    Bookmark.Delete(entry.bookmark.a);
                } catch (PDFNetException e) {
                    ErrorReporter.getInstance();
                    ErrorReporter.reportException(e);
                } finally {
                    if (inTransaction) {
                        ViewUtils.unlockQuietly(entry.doc);
                    }
                }
            }
            fragment.adapter.removeWithChildren(selectedNode);
        }
        selectedNodes.clear();
        // The list was just cleared, so selectedCount is always set to 0 here.
        fragment.adapter.selectedCount = selectedNodes.size();
        fragment.updateButtons();
        fragment.adapter.notifyDataSetChanged();
    }
}
