/* Stand-in for Pendo's floating guide view; its static action dismisses it from its parent. */
package sdk.pendo.io.views.custom;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class PendoFloatingVisualGuideView extends FrameLayout {
    public PendoFloatingVisualGuideView(Context context) {
        super(context);
    }

    public static void a(PendoFloatingVisualGuideView view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
