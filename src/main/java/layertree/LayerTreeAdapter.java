/*
 * Adapter of the layer list: one row per node, bound by the row binder. A click on a row's check
 * box toggles the layer through the binder's listener; unchecking also clears the node's children.
 */
package layertree;

import androidx.recyclerview.widget.RecyclerView;

import com.soldebex.pdf.PDFViewCtrl;
import com.soldebex.pdf.dialog.pdflayer.PdfLayerDialogFragment;

import java.util.ArrayList;
import java.util.List;

import tree.LayerTreeNode;

/**
 * The nodes list is filled in place by LayerSubscriber, which then notifies the adapter.
 */
public class LayerTreeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<LayerTreeNode<LayerNodeState>> nodes;
    public final List<? extends LayerListAdapterItem> binders;
    public PdfLayerDialogFragment.LayerColors colors;
    public Listener listener;

    public interface Listener {
        void removeUnchecked(LayerTreeNode<LayerNodeState> node);
    }

    public LayerTreeAdapter(ArrayList<LayerTreeNode<LayerNodeState>> nodes, List<? extends LayerListAdapterItem> binders, PDFViewCtrl pdfViewCtrl, float density) {
        this.nodes = nodes;
        this.binders = binders;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        // The view type indexes binders. getItemViewType is not overridden, so each row has type 0
        // and uses the first binder.
        return binders.get(viewType).create(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LayerListAdapterItem.ViewHolder row = (LayerListAdapterItem.ViewHolder) holder;
        // Looks up the binder the same way as when the row was made.
        LayerListAdapterItem binder = binders.get(holder.mItemViewType);
        LayerTreeNode<LayerNodeState> node = nodes.get(position);
        binder.bind(row, node, colors);
        // The listener is set again on each bind, so a reused row acts on the node it shows now.
        row.checkBox.setOnClickListener(v -> {
            binder.listener.toggleLayer(node, row);
            // The check box has already flipped when the click arrives, so isChecked is read as
            // the state after the click and after toggleLayer runs. removeUnchecked runs only on
            // an uncheck and only when a listener is set.
            if (!row.checkBox.isChecked() && listener != null) {
                listener.removeUnchecked(node);
            }
        });
    }

    @Override
    public int getItemCount() {
        return nodes.size();
    }
}
