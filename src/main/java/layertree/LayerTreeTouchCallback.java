/*
 * Touch callback of the layer list: rows keep the document's layer order, so no move is taken.
 */
package layertree;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

public class LayerTreeTouchCallback extends ItemTouchHelper.Callback {

    public LayerTreeTouchCallback(LayerTreeAdapter adapter) {
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        return false;
    }
}
