/*
 * A list adapter whose rows can be dragged to a new place; Callback drives it from the list's
 * touch helper.
 */
package dragdrop;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

public interface DragAndDropAdapter {

    void onDragCompleted(int originPos, int dropPos);

    void onDragFinished();

    boolean moveItem(int originPos, int dropPos);

    /**
     * Turns the touch helper's step-by-step moves into one report per drag. moveItem runs for each
     * step, then the first and last positions are reported when the row is let go.
     */
    final class Callback extends ItemTouchHelper.Callback {
        private final DragAndDropAdapter adapter;
        /**
         * Position where the current drag began, or -1 between drags.
         */
        private int origin = -1;

        public Callback(DragAndDropAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
            // onMove can fire many times in one drag; only the first call records where it
            // started.
            if (origin < 0) {
                origin = from.getAdapterPosition();
            }
            return adapter.moveItem(from.getAdapterPosition(), to.getAdapterPosition());
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
            int drop = holder.getAdapterPosition();
            // With no move, origin stays -1 and both arguments are the drop position. Origin is
            // then reset so the next drag starts fresh.
            adapter.onDragCompleted(origin < 0 ? drop : origin, drop);
            adapter.onDragFinished();
            origin = -1;
        }
    }
}
