/*
 * Long-press listener of the menu creator's source rows: posts MenuCreatorDragStarter for the row.
 */
package com.soldebex.pdf.dialog.menueditor;

import android.view.View;

import selection.RecyclerSelectionHelper;

public final class MenuCreatorDialogFragment$ItemListener implements RecyclerSelectionHelper.MenuCreatorDialogFragmentHolder {
    public final MenuCreatorDialogFragment this$0;

    public MenuCreatorDialogFragment$ItemListener(MenuCreatorDialogFragment fragment) {
        this.this$0 = fragment;
    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        view.post(new MenuCreatorDragStarter(this, position, view));
        return true;
    }
}
