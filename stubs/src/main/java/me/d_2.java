/* Stand-in for kotlinx.coroutines' DistinctFlowImpl (obfuscated name): drops values equivalent to the previous one. */
package me;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class d_2<T> implements Flow<T> {
    private static final Object NONE = new Object();
    private final Flow<T> upstream;
    public final Function1<Object, Object> s = h_2.a_5;
    public final Function2<Object, Object, Boolean> A = h_2.b_4;

    public d_2(Flow<T> upstream) {
        this.upstream = upstream;
    }

    @Override
    public Object collect(FlowCollector<? super T> collector, Continuation<? super Unit> continuation) {
        return upstream.collect(new FlowCollector<T>() {
            Object previous = NONE;

            @Override
            public Object emit(T value, Continuation<? super Unit> c) {
                Object key = s.invoke(value);
                if (previous != NONE && A.invoke(previous, key)) {
                    return Unit.INSTANCE;
                }
                previous = key;
                return collector.emit(value, c);
            }
        }, continuation);
    }
}
