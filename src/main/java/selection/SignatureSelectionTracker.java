/*
 * Tracks the checked rows of a list, like a list view's multiple choice mode: checked rows are
 * shown activated, and a full data change clears the choices.
 */
package selection;

import android.util.SparseBooleanArray;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps a sparse map from adapter position to checked flag and a running count of the true
 * entries. setItemChecked updates both, plus the row's activated state when that row is on screen.
 * initialize and clearChoices start over.
 */
public class SignatureSelectionTracker {

    public RecyclerView recyclerView;
    public int checkedItemCount;
    private SparseBooleanArray checked = new SparseBooleanArray();

    /**
     * Only the full onChanged notice is handled, so range changes leave checks at their old
     * positions.
     */
    public final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            clearChoices();
        }
    };

    public void initialize() {
        // A new array replaces the old one, so an array taken earlier from getCheckedItemPositions
        // keeps its old entries.
        checked = new SparseBooleanArray();
        checkedItemCount = 0;
    }

    public void clearChoices() {
        initialize();
        if (recyclerView != null) {
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                recyclerView.getChildAt(i).setActivated(false);
            }
        }
    }

    public boolean isItemChecked(int position) {
        return checked.get(position);
    }

    public void setItemChecked(int position, boolean value) {
        // The count moves only when the state flips: checking position 3 twice counts it once, and
        // unchecking a position never checked leaves the count alone.
        if (checked.get(position) != value) {
            checkedItemCount += value ? 1 : -1;
        }
        checked.put(position, value);
        // Rows that have no view holder for this position are left as they are.
        RecyclerView.ViewHolder holder = recyclerView == null ? null : recyclerView.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            holder.itemView.setActivated(value);
        }
    }

    public SparseBooleanArray getCheckedItemPositions() {
        // Returns the live array, not a copy; unchecked positions stay in it as false entries.
        return checked;
    }
}
