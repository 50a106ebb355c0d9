/*
 * Applies the system window's left and right insets as the view's left and right padding, and
 * keeps the view's existing top and bottom padding.
 */
package com.soldebex.pdf.controls;

import android.view.View;
import android.view.WindowInsets;

public final class WindowInsetsPaddingListener implements View.OnApplyWindowInsetsListener {
    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        view.setPadding(windowInsets.getSystemWindowInsetLeft(), view.getPaddingTop(), windowInsets.getSystemWindowInsetRight(), view.getPaddingBottom());
        // The same insets object is returned unchanged, so the insets are passed on as received.
        return windowInsets;
    }
}
