/* Stand-in for AppCompat's Toolbar on the platform Toolbar: k = inflateMenu; r1 is the expanded-action-view
   presenter, whose s is the expanded item (none while no action view is expanded). */
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;

public class Toolbar extends android.widget.Toolbar {
    public ExpandedActionViewMenuPresenter r1;

    public interface OnMenuItemClickListener extends android.widget.Toolbar.OnMenuItemClickListener {
    }

    public static class ExpandedActionViewMenuPresenter {
        public MenuItem s;
    }

    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void k(int menuRes) {
        inflateMenu(menuRes);
    }
}
