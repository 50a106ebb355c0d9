/*
 * Turns taps and long presses on a list's rows into item clicks with the row's position.
 */
package selection;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns taps and long presses on list rows into callbacks that carry the row's adapter position.
 * attachToRecyclerView hooks the rows already on screen and every row added later, and clears the
 * listeners from rows as they are removed. Either listener field may be null; a row with no
 * listener then does nothing on tap.
 */
public class RecyclerSelectionHelper {

    public interface ItemClickListener {
        void onItemClick(RecyclerView recyclerView, View view, int position);
    }

    public interface MenuCreatorDialogFragmentHolder {
        boolean onItemLongClick(View view, int position);
    }

    /**
     * Read at click time, so it can be set or replaced after attaching.
     */
    public ItemClickListener itemClickListener;
    public MenuCreatorDialogFragmentHolder itemLongClickListener;

    public void attachToRecyclerView(RecyclerView recyclerView) {
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            hook(recyclerView, recyclerView.getChildAt(i));
        }
        // A view group holds only one hierarchy listener, so any listener set earlier is replaced.
        recyclerView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                hook(recyclerView, child);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                child.setOnClickListener(null);
                child.setOnLongClickListener(null);
            }
        });
    }

    private void hook(RecyclerView recyclerView, View row) {
        row.setOnClickListener(v -> {
            if (itemClickListener != null) {
                // The position is looked up at click time, so a recycled row reports where it is
                // now; it is -1 (NO_POSITION) when the adapter position is unknown.
                itemClickListener.onItemClick(recyclerView, v, recyclerView.getChildAdapterPosition(v));
            }
        });
        // With no long-press listener this returns false, so the press is not consumed.
        row.setOnLongClickListener(v -> itemLongClickListener != null
                && itemLongClickListener.onItemLongClick(v, recyclerView.getChildAdapterPosition(v)));
    }
}
