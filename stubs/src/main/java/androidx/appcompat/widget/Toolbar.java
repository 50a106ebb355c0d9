/* Stand-in for AppCompat's Toolbar on the platform Toolbar, with its expanded-action-view presenter and
   that presenter's expanded item (none while no action view is expanded). */
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;

public class Toolbar extends android.widget.Toolbar {
    public ExpandedActionViewMenuPresenter mExpandedMenuPresenter;

    public interface OnMenuItemClickListener extends android.widget.Toolbar.OnMenuItemClickListener {
    }

    public static class ExpandedActionViewMenuPresenter {
        public MenuItem mCurrentExpandedItem;
    }

    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
