/* Stand-in for AndroidX ItemTouchHelper. A drag runs as a platform drag-and-drop over the list;
   passing over another row asks the callback to move the item. */
package androidx.recyclerview.widget;

import android.view.DragEvent;
import android.view.View;

public class ItemTouchHelper implements View.OnDragListener {
    private final Callback callback;
    private RecyclerView recyclerView;
    private RecyclerView.ViewHolder dragged;

    public abstract static class Callback {
        public abstract boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to);

        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        }
    }

    public ItemTouchHelper(Callback callback) {
        this.callback = callback;
    }

    public void attachToRecyclerView(RecyclerView view) {
        if (recyclerView != null) recyclerView.setOnDragListener(null);
        recyclerView = view;
        if (view != null) view.setOnDragListener(this);
    }

    public void startDrag(RecyclerView.ViewHolder holder) {
        if (recyclerView == null || holder.itemView.getParent() != recyclerView) return;
        dragged = holder;
        // A drag here is a platform drag-and-drop that carries the holder as local state; AndroidX
        // ItemTouchHelper follows touch events instead and sends no DragEvents.
        holder.itemView.startDragAndDrop(null, new View.DragShadowBuilder(holder.itemView), holder, 0);
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        if (dragged == null) return false;
        if (event.getAction() == DragEvent.ACTION_DRAG_LOCATION) {
            float y = event.getY() + recyclerView.getScrollY();
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                View child = recyclerView.getChildAt(i);
                boolean inside = event.getX() >= child.getLeft() && event.getX() < child.getRight()
                        && y >= child.getTop() && y < child.getBottom();
                if (inside && i != dragged.position) {
                    // onMove goes to the first other row under the pointer, with no canDropOver
                    // check or move threshold as AndroidX applies.
                    callback.onMove(recyclerView, dragged, recyclerView.holders.get(i));
                    break;
                }
            }
        } else if (event.getAction() == DragEvent.ACTION_DRAG_ENDED) {
            callback.clearView(recyclerView, dragged);
            dragged = null;
        }
        return true;
    }
}
