/*
 * Shows the outline of pdfViewCtrl's document as an indented list. Tapping rows selects them; Delete
 * (after confirmation) removes the selected entries, Move opens EditOutlineMoveDialog for one.
 */
package com.soldebex.pdf.controls;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.soldebex.pdf.Bookmark;
import com.soldebex.pdf.PDFDoc;
import com.soldebex.pdf.PDFViewCtrl;
import com.soldebex.pdf.tools.R;
import com.soldebex.recyclertreeview.EditOutlineMoveDialog;

import java.util.ArrayList;
import java.util.List;

import app.viewer.actions.OutlineDeleteConfirmListener;
import app.viewer.actions.OutlineMoveClickListener;
import tree.LayerTreeNode;
import tree.OutlineEntry;

/**
 * adapter.rows is a flat depth-first copy of the bookmark tree, rebuilt by refresh; selectedNodes
 * and adapter.selectedCount track the selection, and updateButtons sets the buttons from the
 * count.
 */
public class OutlineDialogFragment extends DialogFragment implements EditOutlineMoveDialog.RefreshListener {
    public PDFViewCtrl pdfViewCtrl;
    public boolean outlineChanged;
    /**
     * Shared with the adapter, which toggles nodes on tap; refresh empties it.
     */
    public final List<LayerTreeNode> selectedNodes = new ArrayList<>();
    public final OutlineAdapter adapter = new OutlineAdapter();
    public EditOutlineMoveDialog moveDialog;
    private View deleteButton;
    private View moveButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.controls_fragment_outline_dialog, container, false);
        ((RecyclerView) view.findViewById(R.id.outline_list)).setAdapter(adapter);
        deleteButton = view.findViewById(R.id.outline_delete);
        moveButton = view.findViewById(R.id.outline_move);
        deleteButton.setOnClickListener(v -> new AlertDialog.Builder(getActivity())
                .setMessage(R.string.outline_delete_confirm)
                .setPositiveButton(android.R.string.ok, new OutlineDeleteConfirmListener(this))
                .setNegativeButton(android.R.string.cancel, null)
                .show());
        moveButton.setOnClickListener(new OutlineMoveClickListener(this, this));
        // Runs after the buttons are found, because refresh ends in updateButtons, which uses
        // them.
        refresh();
        return view;
    }

    public void updateButtons() {
        deleteButton.setEnabled(adapter.selectedCount > 0);
        // Delete takes one or more selected entries, Move exactly one.
        moveButton.setEnabled(adapter.selectedCount == 1);
    }

    @Override
    public void refresh() {
        // Everything is rebuilt from the document, so nodes from before a refresh are in neither
        // rows nor the selection.
        adapter.rows.clear();
        selectedNodes.clear();
        adapter.selectedCount = 0;
        PDFDoc doc = pdfViewCtrl.getDoc();
        // Starts at the top level with no parent, so top-level nodes have depth 0.
        add(doc, doc.getFirstBookmark(), null);
        adapter.notifyDataSetChanged();
        updateButtons();
    }

    private void add(PDFDoc doc, Bookmark b, LayerTreeNode<OutlineEntry> parent) {
        // Walks siblings with getNext and recurses into each child list right after its parent, so
        // rows hold a parent, then all its descendants, then its next sibling.
        for (; b != null; b = b.getNext()) {
            LayerTreeNode<OutlineEntry> node = new LayerTreeNode<>(new OutlineEntry(doc, b));
            node.parent = parent;
            adapter.rows.add(node);
            add(doc, b.getFirstChild(), node);
        }
    }

    public final class OutlineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final ArrayList<LayerTreeNode> rows = new ArrayList<>();
        public int selectedCount;

        public int getPosition(LayerTreeNode node) {
            return rows.indexOf(node);
        }

        public void removeWithChildren(LayerTreeNode node) {
            // Relies on that depth-first order: a node's descendants are the rows right after it
            // with greater depth, e.g. rows A(0), B(1), C(2), D(0): removing A also removes B and
            // C and stops at D.
            int i = rows.indexOf(node);
            if (i < 0) {
                return;
            }
            rows.remove(i);
            while (i < rows.size() && depth(rows.get(i)) > depth(node)) {
                rows.remove(i);
            }
        }

        private int depth(LayerTreeNode node) {
            // Counts parent links: a top-level node has depth 0, its child 1.
            int d = 0;
            for (LayerTreeNode p = node.parent; p != null; p = p.parent) {
                d++;
            }
            return d;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            LayerTreeNode node = rows.get(position);
            TextView row = (TextView) holder.itemView;
            row.setText(((OutlineEntry) node.content).bookmark.getTitle());
            // Indent grows 48 pixels per level, e.g. depth 2 gives a left padding of 32 + 96 =
            // 128.
            row.setPadding(32 + 48 * depth(node), 24, 32, 24);
            row.setBackgroundColor(selectedNodes.contains(node) ? 0x402196F3 : Color.TRANSPARENT);
            row.setOnClickListener(v -> {
                // remove returns false when the node was not selected, so a tap toggles it.
                if (!selectedNodes.remove(node)) {
                    selectedNodes.add(node);
                }
                selectedCount = selectedNodes.size();
                // Rebinds only this row, whose background then follows selectedNodes.
                notifyItemChanged(rows.indexOf(node));
                updateButtons();
            });
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
