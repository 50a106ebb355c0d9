/*
 * Switches the menu editor into edit mode for one row when run. For a non-header item whose holder
 * the recycler view returns, it sets editMode on the shared adapter, calls removeHiddenEntries,
 * and passes the holder to touchHelper.startDrag.
 */
package com.soldebex.pdf.dialog.menueditor;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import menuitems.MenuEditorItem;

public final class MenuEditorBindRunnable implements Runnable {

    public final int position;
    public final MenuEditorDialogFragment.ItemListener fragmentHolder;

    public MenuEditorBindRunnable(MenuEditorDialogFragment.ItemListener fragmentHolder, int position) {
        this.fragmentHolder = fragmentHolder;
        this.position = position;
    }

    @Override
    public final void run() {

        ArrayList<MenuEditorItem> items = fragmentHolder.fragment.adapter.items;

        if (!(items.get(this.position).isHeader())) {
            MenuEditorDialogFragment fragment = fragmentHolder.fragment;
            RecyclerView.ViewHolder holder = fragment.recyclerView.findViewHolderForAdapterPosition(this.position);
            if (holder != null) {
                MenuEditorAdapter adapter = fragment.adapter;
                // editMode is set before removeHiddenEntries so that any later bind of header rows
                // picks the edit titles.
                adapter.editMode = true;
                adapter.removeHiddenEntries();
                fragmentHolder.touchHelper.startDrag(holder);
            }
        }
    }
}
