/*
 * Menu creator: the host's available entries in adapter.items; a long-pressed entry is dragged
 * (MenuCreatorDragStarter) onto the drop target, which adds it to the new menu, targetAdapter, and
 * reports that menu to targetAdapter.menuListener.
 * The window fills the screen, and each list scrolls in its half, so every row has its height.
 */
package com.soldebex.pdf.dialog.menueditor;

import android.app.Dialog;
import android.os.Bundle;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.soldebex.pdf.tools.R;

import selection.RecyclerSelectionHelper;

public class MenuCreatorDialogFragment extends DialogFragment {
    /**
     * Both adapters exist from construction, so callers can fill items and set listeners before
     * the dialog is shown.
     */
    public final MenuEditorAdapter adapter = new MenuEditorAdapter();
    public final MenuEditorAdapter targetAdapter = new MenuEditorAdapter();
    public RecyclerView recyclerView;
    public RecyclerView targetRecyclerView;
    public Binding viewBinding;

    /**
     * Holds the inflated root and the drop target found in it.
     */
    public static final class Binding {
        public final View root;
        public final View dropTarget;

        public Binding(View root) {
            this.root = root;
            this.dropTarget = root.findViewById(R.id.menu_creator_drop_target);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewBinding = new Binding(inflater.inflate(R.layout.fragment_menu_creator, container, false));
        recyclerView = viewBinding.root.findViewById(R.id.menu_creator_items);
        targetRecyclerView = viewBinding.root.findViewById(R.id.menu_creator_target);
        RecyclerSelectionHelper selectionHelper = new RecyclerSelectionHelper();
        // The selection helper is attached only to the source list, so drags start only from
        // source rows.
        selectionHelper.attachToRecyclerView(recyclerView);
        selectionHelper.itemLongClickListener = new ItemListener(this);
        recyclerView.setAdapter(adapter);
        targetRecyclerView.setAdapter(targetAdapter);
        viewBinding.dropTarget.setOnDragListener((v, event) -> {
            if (event.getAction() == DragEvent.ACTION_DROP) {
                // The first clip item's text is read as the source position; "3" copies
                // adapter.items.get(3), and non-numeric text throws NumberFormatException.
                int position = Integer.parseInt(event.getClipData().getItemAt(0).getText().toString());
                // The same item object is added to the target list, not a copy, and a source item
                // can be dropped more than once.
                targetAdapter.items.add(adapter.items.get(position));
                targetAdapter.notifyDataSetChanged();
                // This gets the source position and the new last index; for example, dropping
                // source 3 onto a target that held 2 items gives (3, 2).
                targetAdapter.onDragCompleted(position, targetAdapter.items.size() - 1);
            }
            // Returning true for every action, including ACTION_DRAG_STARTED, keeps this view
            // receiving the later events of the same drag.
            return true;
        });
        return viewBinding.root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The layout is set in onStart, once the dialog's window exists.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    // Long-press listener of the source rows: posts MenuCreatorDragStarter for the row.
    public static final class ItemListener implements RecyclerSelectionHelper.MenuCreatorDialogFragmentHolder {
        public final MenuCreatorDialogFragment fragment;

        public ItemListener(MenuCreatorDialogFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public boolean onItemLongClick(View view, int position) {
            // Posting defers the drag start until the current touch handling returns, and
            // returning true consumes the long press.
            view.post(new MenuCreatorDragStarter(this, position, view));
            return true;
        }
    }
}
