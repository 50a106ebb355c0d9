/*
 * Shows the outline of M0's document as an indented list. Tapping rows selects them; Delete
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

public class OutlineDialogFragment extends DialogFragment implements EditOutlineMoveDialog.d_2 {
    public PDFViewCtrl M0;
    public boolean r1;
    public final List<LayerTreeNode> V0 = new ArrayList<>();
    public final OutlineAdapter N0 = new OutlineAdapter();
    public EditOutlineMoveDialog U0;
    private View deleteButton;
    private View moveButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.controls_fragment_outline_dialog, container, false);
        ((RecyclerView) view.findViewById(R.id.outline_list)).setAdapter(N0);
        deleteButton = view.findViewById(R.id.outline_delete);
        moveButton = view.findViewById(R.id.outline_move);
        deleteButton.setOnClickListener(v -> new AlertDialog.Builder(getActivity())
                .setMessage(R.string.outline_delete_confirm)
                .setPositiveButton(android.R.string.ok, new OutlineDeleteConfirmListener(this))
                .setNegativeButton(android.R.string.cancel, null)
                .show());
        moveButton.setOnClickListener(new OutlineMoveClickListener(this, this));
        a();
        return view;
    }

    public void o0() {
        deleteButton.setEnabled(N0.x0 > 0);
        moveButton.setEnabled(N0.x0 == 1);
    }

    @Override
    public void a() {
        N0.rows.clear();
        V0.clear();
        N0.x0 = 0;
        PDFDoc doc = M0.getDoc();
        add(doc, doc.getFirstBookmark(), null);
        N0.notifyDataSetChanged();
        o0();
    }

    private void add(PDFDoc doc, Bookmark b, LayerTreeNode<OutlineEntry> parent) {
        for (; b != null; b = b.getNext()) {
            LayerTreeNode<OutlineEntry> node = new LayerTreeNode<>(new OutlineEntry(doc, b));
            node.parent = parent;
            N0.rows.add(node);
            add(doc, b.getFirstChild(), node);
        }
    }

    public final class OutlineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final ArrayList<LayerTreeNode> rows = new ArrayList<>();
        public int x0;

        public int D(LayerTreeNode node) {
            return rows.indexOf(node);
        }

        public void H(LayerTreeNode node) {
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
            row.setPadding(32 + 48 * depth(node), 24, 32, 24);
            row.setBackgroundColor(V0.contains(node) ? 0x402196F3 : Color.TRANSPARENT);
            row.setOnClickListener(v -> {
                if (!V0.remove(node)) {
                    V0.add(node);
                }
                x0 = V0.size();
                notifyItemChanged(rows.indexOf(node));
                o0();
            });
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
