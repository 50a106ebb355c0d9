/*
 * Starts a drag for one menu row when run. It reads the item at position from the fragment
 * adapter's list and skips header items. It goes on only when the recycler view's findViewHolderForAdapterPosition returns a
 * holder for that position. It then builds clip data and a shadow from the row view, passes both
 * to h0_2.f_2.e, and syncs the drop target with the target list.
 */
package com.soldebex.pdf.dialog.menueditor;

import android.content.ClipData;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.WeakHashMap;

import menuitems.MenuEditorItem;

import r0.h0_2;
import r0.r0_2;

import utils.ViewUtils;

public final class MenuCreatorDragStarter implements Runnable {

    public final int position;
    public final View itemView;
    public final MenuCreatorDialogFragment.ItemListener fragmentHolder;

    public MenuCreatorDragStarter(MenuCreatorDialogFragment.ItemListener fragmentHolder, int position, View itemView) {
        this.fragmentHolder = fragmentHolder;
        this.position = position;
        this.itemView = itemView;
    }

    @Override
    public final void run() {

        // The list is read only when run executes, so position must still be a valid index then,
        // or get throws.
        ArrayList<MenuEditorItem> items = fragmentHolder.fragment.adapter.items;

        if (!(items.get(this.position).isHeader())) {
            // Headers are not dragged, other items start a drag and drop
            final MenuCreatorDialogFragment fragment = fragmentHolder.fragment;
            RecyclerView.ViewHolder holder = fragment.recyclerView.findViewHolderForAdapterPosition(this.position);
            if (holder != null) {
                // Set data to track the source list item position
                ClipData data = ClipData.newPlainText("position", String.valueOf(position));
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(itemView);
                WeakHashMap<View, r0_2> animatorMap = h0_2.a;
                h0_2.f_2.e(itemView, data, shadowBuilder, itemView, 0);
                ViewUtils.syncWithView(fragment.viewBinding.dropTarget, fragment.targetRecyclerView);
            }
        }
    }
}
