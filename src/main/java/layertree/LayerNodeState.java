/*
 * The content of a layer tree node: the layer and whether its row is checked.
 */
package layertree;

import pdfutils.OcgContextUtils;

public class LayerNodeState {
    public final OcgContextUtils.Layer layer;
    public boolean checked;

    public LayerNodeState(OcgContextUtils.Layer layer) {
        this.layer = layer;
        this.checked = layer.checked;
    }
}
