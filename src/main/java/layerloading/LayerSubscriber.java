/*
 * Receives the loaded layer nodes on the main thread and shows them in the dialog's list.
 */
package layerloading;

import com.soldebex.pdf.dialog.pdflayer.PdfLayerDialogFragment;

import java.util.ArrayList;

import io.reactivex.rxjava3.functions.Consumer;
import layertree.LayerNodeState;
import tree.LayerTreeNode;

public class LayerSubscriber implements Consumer<ArrayList<LayerTreeNode<LayerNodeState>>> {
    public final PdfLayerDialogFragment fragment;

    public LayerSubscriber(PdfLayerDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(ArrayList<LayerTreeNode<LayerNodeState>> nodes) {
        fragment.layerAdapter.nodes.clear();
        fragment.layerAdapter.nodes.addAll(nodes);
        fragment.layerAdapter.notifyDataSetChanged();
    }
}
