/* Stand-in for Sentry's ActivityFramesTracker (obfuscated name): a is its frame metrics aggregator. */
package io.sentry.android.core;

import androidx.core.app.FrameMetricsAggregator;

public class b_2 {
    public final FrameMetricsAggregator a;
    public b_2(FrameMetricsAggregator aggregator) { a = aggregator; }
}
