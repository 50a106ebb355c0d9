/* Stand-in for AndroidX FrameMetricsAggregator; a_2 is its API 24 implementation: per-metric histograms (b) of
   frame durations in ms, for the metrics whose bit is set in the mask a, from the tracked activities' windows. */
package androidx.core.app;

import android.app.Activity;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.SparseIntArray;
import android.view.FrameMetrics;
import android.view.Window;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class FrameMetricsAggregator {
    public final a_2 a;

    public FrameMetricsAggregator() {
        a = new a_2(1);
    }

    public static class a_2 {
        private static final int[] METRICS = {
            FrameMetrics.TOTAL_DURATION, FrameMetrics.INPUT_HANDLING_DURATION, FrameMetrics.LAYOUT_MEASURE_DURATION,
            FrameMetrics.DRAW_DURATION, FrameMetrics.SYNC_DURATION, FrameMetrics.COMMAND_ISSUE_DURATION,
            FrameMetrics.SWAP_BUFFERS_DURATION, FrameMetrics.UNKNOWN_DELAY_DURATION, FrameMetrics.ANIMATION_DURATION};
        public static HandlerThread e;
        public static Handler f;
        public int a;
        public final SparseIntArray[] b = new SparseIntArray[9];
        public final List<WeakReference<Activity>> c = new ArrayList<>();
        public final Window.OnFrameMetricsAvailableListener d = (window, metrics, dropCount) -> {
            for (int i = 0; i < 9; i++) {
                SparseIntArray h = b[i];
                if (h == null || (this.a & (1 << i)) == 0) continue;
                int ms = (int) ((metrics.getMetric(METRICS[i]) + 500000) / 1000000);
                h.put(ms, h.get(ms) + 1);
            }
        };

        public a_2(int mask) {
            a = mask;
        }
    }
}
