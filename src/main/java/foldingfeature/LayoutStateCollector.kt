/*
 * Carries updates from the observer's source for one activity into its SlidingPaneLayout. collect
 * wraps that source in FoldingFeatureFlow, which turns each update into at most one b_2, and hands
 * every result to LayoutStateSink, which stores it on the pane and requests an animated relayout.
 * collect suspends for as long as the source keeps emitting, so the calling coroutine's lifetime
 * bounds the observation.
 */
package foldingfeature

import android.app.Activity
import androidx.slidingpanelayout.widget.FoldingFeatureObserver
import androidx.slidingpanelayout.widget.SlidingPaneLayout
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import me.DistinctFlowImpl
import me.FlowKt__DistinctKt
import v2.b_2
import v2.k_2

/**
 * Responsible for collecting data from the [FoldingFeatureFlow] flow and invoked [LayoutStateSink] for it eventually.
 * It is bound to a particular [FoldingFeatureObserver] and its [Activity].
 */
internal class LayoutStateCollector(
    private val observer: FoldingFeatureObserver,
    private val activity: Activity
) {

    /**
     * Flow chain collector.
     */
    suspend fun collect() {
        val flowFoldingFeature: Flow<b_2> = FoldingFeatureFlow(observer.a.a(activity))
        // A StateFlow is collected as it stands; any other flow goes through DistinctFlowImpl unless
        // the check below finds it already is one built with the same two FlowKt__DistinctKt defaults.
        if (flowFoldingFeature !is StateFlow<b_2>) {
            // Reuses the flow only if it already is a distinct wrapper with the default key selector and equivalence
            val flow: Flow<b_2> =
                if (flowFoldingFeature is DistinctFlowImpl<*> &&
                    flowFoldingFeature.keySelector === FlowKt__DistinctKt.defaultKeySelector &&
                    flowFoldingFeature.areEquivalent === FlowKt__DistinctKt.defaultAreEquivalent
                ) {
                    flowFoldingFeature
                } else {
                    DistinctFlowImpl(flowFoldingFeature)
                }
            flow.collect(LayoutStateSink(observer))
        } else {
            flowFoldingFeature.collect(LayoutStateSink(observer))
        }
    }

    /**
     * Maps each [k_2] to the first [b_2] found in [k_2.a] and propagates it further, skipping values without one.
     */
    private class FoldingFeatureFlow(private val source: Flow<k_2>) : Flow<b_2> {

        /**
         * Adapts a downstream b_2 collector so that it can be handed to the k_2 source.
         */
        private class FoldingFeatureFilter(private val collector: FlowCollector<b_2>) : FlowCollector<k_2> {

            override suspend fun emit(value: k_2) {
                // Only the earliest match in list order is forwarded, and an update with no match
                // emits nothing rather than null; for example, a list of [x, f1, f2], where f1 and
                // f2 are b_2, emits f1 only.
                value.a.filterIsInstance<b_2>().firstOrNull()?.let { foldingFeature ->
                    collector.emit(foldingFeature)
                }
            }
        }

        override suspend fun collect(collector: FlowCollector<b_2>) {
            source.collect(FoldingFeatureFilter(collector))
        }
    }

    /**
     * Relays the [b_2] object to the [SlidingPaneLayout] owning the observer's listener and animates its relayout.
     */
    private class LayoutStateSink(private val observer: FoldingFeatureObserver) : FlowCollector<b_2> {

        override suspend fun emit(value: b_2) {
            // When the observer has no listener, the value is dropped rather than queued, so an
            // update that arrives in that state never reaches the pane.
            observer.d?.run {
                // The cast assumes that the listener is a SlidingPaneLayout.a; any other type
                // throws ClassCastException.
                val pane = (this as SlidingPaneLayout.a).`this$0`
                pane.N0 = value
                val transition: Transition = ChangeBounds()
                transition.mDuration = 300L
                transition.mInterpolator = s0.a_2.b(0.2f, 0f, 0f, 1f)
                // The transition is registered on the pane before requestLayout, so that the
                // relayout which follows is the change it covers.
                TransitionManager.beginDelayedTransition(pane, transition)
                pane.requestLayout()
            }
        }
    }
}
