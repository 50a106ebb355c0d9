/*
 * Menu editor: the host's entries in adapter.items; a long press on an entry starts dragging it
 * (MenuEditorBindRunnable), and each drop reports the new order to adapter.menuListener.
 */
package com.soldebex.pdf.dialog.menueditor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import dragdrop.DragAndDropAdapter;
import selection.RecyclerSelectionHelper;

public class MenuEditorDialogFragment extends DialogFragment {
    public final MenuEditorAdapter adapter = new MenuEditorAdapter();
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = new RecyclerView(inflater.getContext());
        ItemTouchHelper touchHelper = new ItemTouchHelper(new DragAndDropAdapter.Callback(adapter));
        RecyclerSelectionHelper selectionHelper = new RecyclerSelectionHelper();
        selectionHelper.attachToRecyclerView(recyclerView);
        selectionHelper.itemLongClickListener = new ItemListener(this, touchHelper);
        recyclerView.setAdapter(adapter);
        touchHelper.attachToRecyclerView(recyclerView);
        return recyclerView;
    }

    // Long-press listener of the rows: posts MenuEditorBindRunnable, which starts the drag with touchHelper.
    public static final class ItemListener implements RecyclerSelectionHelper.MenuCreatorDialogFragmentHolder {
        public final MenuEditorDialogFragment fragment;
        public final ItemTouchHelper touchHelper;

        public ItemListener(MenuEditorDialogFragment fragment, ItemTouchHelper touchHelper) {
            this.fragment = fragment;
            this.touchHelper = touchHelper;
        }

        @Override
        public boolean onItemLongClick(View view, int position) {
            view.post(new MenuEditorBindRunnable(this, position));
            return true;
        }
    }
}
