/*
 * Click listener that ignores the clicked view and always calls toolbar.A.c(18) on the RCToolbar
 * given at construction.
 */
package app.richtext;

import android.view.View;

import com.soldebex.pdf.widget.richtext.RCToolbar;

public final class RichTextAction18Listener implements View.OnClickListener {
    public final RCToolbar toolbar;

    public RichTextAction18Listener(RCToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void onClick(View v) {
        toolbar.A.c(18);
    }
}
