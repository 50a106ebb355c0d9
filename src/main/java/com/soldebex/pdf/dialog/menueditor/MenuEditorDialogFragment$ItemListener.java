/*
 * Long-press listener of the menu editor's rows: posts MenuEditorBindRunnable, which starts the
 * drag with the touch helper val$a.
 */
package com.soldebex.pdf.dialog.menueditor;

import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;

import selection.RecyclerSelectionHelper;

public final class MenuEditorDialogFragment$ItemListener implements RecyclerSelectionHelper.MenuCreatorDialogFragmentHolder {
    public final MenuEditorDialogFragment this$0;
    public final ItemTouchHelper val$a;

    public MenuEditorDialogFragment$ItemListener(MenuEditorDialogFragment fragment, ItemTouchHelper touchHelper) {
        this.this$0 = fragment;
        this.val$a = touchHelper;
    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        view.post(new MenuEditorBindRunnable(this, position));
        return true;
    }
}
