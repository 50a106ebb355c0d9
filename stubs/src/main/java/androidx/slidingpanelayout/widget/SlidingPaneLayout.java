/* Stand-in for androidx.slidingpanelayout's SlidingPaneLayout: N0 is the folding feature it lays out around. */
package androidx.slidingpanelayout.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class SlidingPaneLayout extends FrameLayout {
    public v2.b_2 N0;

    public SlidingPaneLayout(Context context) {
        super(context);
    }

    /* The pane's folding-feature listener; this$0 is the pane. */
    public static class a implements FoldingFeatureObserver.OnFoldingFeatureChangeListener {
        public SlidingPaneLayout this$0;

        public a(SlidingPaneLayout pane) {
            this$0 = pane;
        }
    }
}
