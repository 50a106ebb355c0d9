// LayoutStateCollector lays the sliding pane out around each new folding feature of the window layout.
package foldingfeature;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.slidingpanelayout.widget.FoldingFeatureObserver;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import v2.b_2;
import v2.k_2;

@RunWith(RobolectricTestRunner.class)
public class LayoutStateCollectorTest {
    @Test
    public void storesEachNewFoldingFeatureOnThePane() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<b_2> laidOut = new ArrayList<>();
        // requestLayout also runs before any feature is stored, which the null check skips; after
        // that, each request records the feature N0 that the pane holds.
        SlidingPaneLayout pane = new SlidingPaneLayout(activity) {
            @Override
            public void requestLayout() {
                super.requestLayout();
                if (N0 != null) {
                    laidOut.add(N0);
                }
            }
        };
        activity.setContentView(pane);
        // Anonymous instances are compared by identity, so a recorded repeat would show as a
        // second entry.
        b_2 fold = new b_2() {};
        b_2 hinge = new b_2() {};
        // The flow is finite, so the collection below ends after four window layouts.
        FoldingFeatureObserver observer = new FoldingFeatureObserver(a -> FlowKt.flowOf(
                new k_2(List.of("display cutout", fold, hinge)), new k_2(List.of(fold)), new k_2(List.of()),
                new k_2(List.of(hinge))));
        // The observer's d field routes features to this pane.
        observer.d = new SlidingPaneLayout.a(pane);

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> new LayoutStateCollector(observer, activity).collect(continuation));
        // Four emissions give only two entries, so the leading string, the repeated fold and the
        // empty list must record nothing here.
        assertEquals(List.of(fold, hinge), laidOut);
    }
}
