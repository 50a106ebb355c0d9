/*
 * Builds the layer tree nodes, one per layer, off the main thread.
 */
package layerloading;

import com.soldebex.pdf.dialog.pdflayer.PdfLayerDialogFragment;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import layertree.LayerNodeState;
import pdfutils.OcgContextUtils;
import tree.LayerTreeNode;

/**
 * The result holds one node per layer in the order of layers; an empty list gives an empty result.
 */
public class LayerTreeDataSource implements Callable<ArrayList<LayerTreeNode<LayerNodeState>>> {
    public final ArrayList<OcgContextUtils.Layer> layers;

    public LayerTreeDataSource(PdfLayerDialogFragment fragment, ArrayList<OcgContextUtils.Layer> layers) {
        this.layers = layers;
    }

    @Override
    public ArrayList<LayerTreeNode<LayerNodeState>> call() {
        ArrayList<LayerTreeNode<LayerNodeState>> nodes = new ArrayList<>();
        for (OcgContextUtils.Layer layer : layers) {
            // Each node copies the layer's checked state when it is made, so later changes to the
            // layer are not seen by the node.
            nodes.add(new LayerTreeNode<>(new LayerNodeState(layer)));
        }
        return nodes;
    }
}
