/*
 * A selection mode shown on a context toolbar in place of the main toolbar: the callback fills
 * the menu and title, hears item clicks, and is told when the mode ends (close icon or finish()).
 */
package utils;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

/**
 * startActionMode stores the callback and wires the close icon to finish and menu clicks to the
 * callback. It then lets the callback fill and prepare the menu, and shows the context toolbar in
 * place of the main one. invalidate runs the prepare step again while a mode is active. finish
 * swaps the toolbars back and tells the callback, once.
 */
public class SignaturePickerMenu {

    public interface ContextActionModeCallback {
        void onCreateActionMode(SignaturePickerMenu actionMode, Menu menu);

        boolean onActionItemClicked(MenuItem item);

        void onPrepareActionMode(SignaturePickerMenu actionMode);

        void onDestroyActionMode();
    }

    public final Toolbar toolbar;
    private Toolbar mainToolbar;
    private ContextActionModeCallback callback;

    public SignaturePickerMenu(Context context, Toolbar contextToolbar) {
        this.toolbar = contextToolbar;
        toolbar.setNavigationIcon(context.getDrawable(android.R.drawable.ic_menu_close_clear_cancel));
    }

    public void setMainToolbar(Toolbar mainToolbar) {
        this.mainToolbar = mainToolbar;
    }

    /**
     * Calling this again while a mode is active replaces the callback without calling the old
     * one's onDestroyActionMode.
     */
    public void startActionMode(ContextActionModeCallback callback) {
        this.callback = callback;
        toolbar.setNavigationOnClickListener(v -> finish());
        toolbar.setOnMenuItemClickListener(callback::onActionItemClicked);
        // The menu is not cleared here, so onCreateActionMode gets whatever items the toolbar
        // already holds.
        callback.onCreateActionMode(this, toolbar.getMenu());
        callback.onPrepareActionMode(this);
        toolbar.setVisibility(View.VISIBLE);
        if (mainToolbar != null) {
            mainToolbar.setVisibility(View.GONE);
        }
    }

    public void invalidate() {
        // After finish the callback is null, so this does nothing.
        if (callback != null) {
            callback.onPrepareActionMode(this);
        }
    }

    public void setTitle(CharSequence title) {
        toolbar.setTitle(title);
    }

    public void finish() {
        if (callback == null) {
            return;
        }
        ContextActionModeCallback ended = callback;
        // The field is cleared before the callback is told, so a second finish, even one made from
        // inside onDestroyActionMode, returns early and the end is reported only once.
        callback = null;
        toolbar.setVisibility(View.GONE);
        if (mainToolbar != null) {
            mainToolbar.setVisibility(View.VISIBLE);
        }
        ended.onDestroyActionMode();
    }
}
