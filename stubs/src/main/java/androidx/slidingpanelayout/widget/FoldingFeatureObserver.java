/* Stand-in for androidx.slidingpanelayout's FoldingFeatureObserver: a = window info tracker, d = listener. */
package androidx.slidingpanelayout.widget;

import android.app.Activity;
import kotlinx.coroutines.flow.Flow;

public class FoldingFeatureObserver {
    public final WindowInfoTracker a;
    public OnFoldingFeatureChangeListener d;

    public FoldingFeatureObserver(WindowInfoTracker a) {
        this.a = a;
    }

    /* Stand-in for androidx.window's WindowInfoTracker. */
    public interface WindowInfoTracker {
        Flow<v2.k_2> a(Activity activity);
    }

    public interface OnFoldingFeatureChangeListener {
    }
}
