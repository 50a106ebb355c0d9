/*
 * The list view of the signature pickers, inflated from layouts.
 */
package com.soldebex.pdf.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class SimpleRecyclerView extends RecyclerView {
    public SimpleRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
