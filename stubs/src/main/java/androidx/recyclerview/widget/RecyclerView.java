/* Stand-in for AndroidX RecyclerView: a LinearLayout holding one row per adapter item, rebuilt or rebound on
   the adapter's notify calls.
   Rows keep their own heights and the list scrolls vertically within its bounds (by drag or scrollBy/scrollTo). */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class RecyclerView extends LinearLayout {
    private Adapter adapter;
    private LinearLayoutManager layout;
    /**
     * Every item gets its own row at once and rows are never recycled; AndroidX RecyclerView
     * creates views only for what fits on screen and reuses them.
     */
    final ArrayList<ViewHolder> holders = new ArrayList<>();
    private int range;
    private float lastY;

    public abstract static class ViewHolder {
        public final View itemView;
        public int mItemViewType;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeChanged(int start, int count) {
        }

        public void onItemRangeRemoved(int start, int count) {
        }

        public void onItemRangeMoved(int from, int to, int count) {
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final ArrayList<AdapterDataObserver> observers = new ArrayList<>();

        public abstract VH onCreateViewHolder(RecyclerView parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public void registerAdapterDataObserver(AdapterDataObserver o) {
            observers.add(o);
        }

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver o : new ArrayList<>(observers)) o.onChanged();
        }

        public final void notifyItemChanged(int position) {
            for (AdapterDataObserver o : new ArrayList<>(observers)) o.onItemRangeChanged(position, 1);
        }

        public final void notifyItemRemoved(int position) {
            for (AdapterDataObserver o : new ArrayList<>(observers)) o.onItemRangeRemoved(position, 1);
        }

        public final void notifyItemMoved(int from, int to) {
            for (AdapterDataObserver o : new ArrayList<>(observers)) o.onItemRangeMoved(from, to, 1);
        }
    }

    /**
     * Notify calls rebuild, rebind or move rows right inside the call here; AndroidX RecyclerView
     * applies them in its next layout pass.
     */
    private final AdapterDataObserver rows = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onItemRangeChanged(int start, int count) {
            for (int i = start; i < start + count && i < holders.size(); i++) {
                if (holders.get(i).mItemViewType == adapter.getItemViewType(i)) adapter.onBindViewHolder(holders.get(i), i);
                else {
                    removeRow(i);
                    insertRow(i);
                }
            }
        }

        @Override
        public void onItemRangeRemoved(int start, int count) {
            for (int i = 0; i < count && start < holders.size(); i++) removeRow(start);
            renumber();
        }

        @Override
        public void onItemRangeMoved(int from, int to, int count) {
            if (from >= holders.size() || to >= holders.size()) {
                rebuild();
                return;
            }
            ViewHolder h = holders.get(from);
            removeRow(from);
            holders.add(to, h);
            addView(h.itemView, to);
            renumber();
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        layout = layoutManager;
        // Only the orientation is read, so a GridLayoutManager's span count is ignored and items
        // stack one per row.
        setOrientation(layoutManager.orientation);
    }

    public LinearLayoutManager getLayoutManager() {
        return layout;
    }

    public void setAdapter(Adapter<?> newAdapter) {
        if (adapter != null) adapter.observers.remove(rows);
        adapter = newAdapter;
        if (adapter != null) adapter.registerAdapterDataObserver(rows);
        rebuild();
    }

    public Adapter<?> getAdapter() {
        return adapter;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.UNSPECIFIED);
        range = getMeasuredHeight();
        setMeasuredDimension(getMeasuredWidth(), resolveSize(range, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        scrollTo(getScrollX(), getScrollY());
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, Math.max(0, Math.min(y, range - getHeight())));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) lastY = e.getY();
        return e.getAction() == MotionEvent.ACTION_MOVE
                && Math.abs(e.getY() - lastY) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_MOVE) scrollBy(0, (int) (lastY - e.getY()));
        lastY = e.getY();
        return true;
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        // Any in-range position has a holder here; AndroidX returns null for items with no
        // laid-out view.
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    public int getChildAdapterPosition(View child) {
        return indexOfChild(child);
    }

    private void rebuild() {
        removeAllViews();
        holders.clear();
        if (adapter != null) for (int i = 0; i < adapter.getItemCount(); i++) insertRow(i);
    }

    @SuppressWarnings("unchecked")
    private void insertRow(int i) {
        int type = adapter.getItemViewType(i);
        ViewHolder h = adapter.onCreateViewHolder(this, type);
        h.mItemViewType = type;
        h.position = i;
        holders.add(i, h);
        addView(h.itemView, i);
        adapter.onBindViewHolder(h, i);
    }

    private void removeRow(int i) {
        holders.remove(i);
        removeViewAt(i);
    }

    private void renumber() {
        for (int i = 0; i < holders.size(); i++) holders.get(i).position = i;
    }
}
