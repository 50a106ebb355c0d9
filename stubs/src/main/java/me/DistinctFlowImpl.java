/* Stand-in for kotlinx.coroutines' DistinctFlowImpl (private there): drops values equivalent to the previous one. */
package me;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class DistinctFlowImpl<T> implements Flow<T> {
    private static final Object NONE = new Object();
    private final Flow<T> upstream;
    /**
     * The key selector and equivalence are fixed here to identity and equals, whereas kotlinx's
     * DistinctFlowImpl takes both as constructor arguments.
     */
    public final Function1<Object, Object> keySelector = FlowKt__DistinctKt.defaultKeySelector;
    public final Function2<Object, Object, Boolean> areEquivalent = FlowKt__DistinctKt.defaultAreEquivalent;

    public DistinctFlowImpl(Flow<T> upstream) {
        this.upstream = upstream;
    }

    @Override
    public Object collect(FlowCollector<? super T> collector, Continuation<? super Unit> continuation) {
        return upstream.collect(new FlowCollector<T>() {
            Object previous = NONE;

            @Override
            public Object emit(T value, Continuation<? super Unit> c) {
                Object key = keySelector.invoke(value);
                if (previous != NONE && areEquivalent.invoke(previous, key)) {
                    return Unit.INSTANCE;
                }
                previous = key;
                return collector.emit(value, c);
            }
        }, continuation);
    }
}
