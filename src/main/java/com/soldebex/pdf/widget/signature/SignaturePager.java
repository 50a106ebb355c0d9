/*
 * A plain pager for the signature dialog: a row of page titles over the current page, whose
 * fragment the adapter adds when the page is shown and removes when another page is.
 */
package com.soldebex.pdf.widget.signature;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.d0;

/**
 * Holds one page at a time. setAdapter only builds the tab row, and nothing shows until
 * setCurrentItem is called, which needs the adapter to be set first.
 */
public class SignaturePager extends LinearLayout {
    private final LinearLayout tabs;
    private d0 adapter;
    private Object current;
    /**
     * -1 means no page yet, so the first setCurrentItem(0) is not taken as the page already shown.
     */
    private int currentItem = -1;

    public SignaturePager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabs = new LinearLayout(context);
        addView(tabs);
    }

    public void setAdapter(d0 adapter) {
        this.adapter = adapter;
        int count = adapter.getCount();
        // Tabs are made only when there are two or more pages, and each takes an equal share of
        // the row's width.
        for (int i = 0; count > 1 && i < count; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            int position = i;
            tab.setOnClickListener(v -> setCurrentItem(position));
            tabs.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setCurrentItem(int item) {
        // Choosing the page already shown, or a position outside 0 to count-1, does nothing.
        if (item == currentItem || item < 0 || item >= adapter.getCount()) {
            return;
        }
        // The old page is destroyed before the new one is made, so only one page is live.
        if (current != null) {
            adapter.destroyItem(this, currentItem, current);
        }
        currentItem = item;
        current = adapter.instantiateItem(this, item);
        adapter.setPrimaryItem(this, item, current);
        // The chosen tab is drawn fully opaque and the others at half alpha.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).setAlpha(i == item ? 1f : 0.5f);
        }
    }
}
