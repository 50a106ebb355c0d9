/*
 * Click listener that calls toolbar.b with the view stored at construction rather than the view
 * onClick receives, which it ignores.
 */
package app.richtext;

import android.view.View;

import com.soldebex.pdf.widget.richtext.RCToolbar;

public final class RichTextViewListener implements View.OnClickListener {
    public final RCToolbar toolbar;
    public final View view;

    public RichTextViewListener(RCToolbar toolbar, View view) {
        this.toolbar = toolbar;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        toolbar.b(view);
    }
}
