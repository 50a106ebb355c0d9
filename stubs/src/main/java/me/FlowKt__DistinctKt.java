/* Stand-in for kotlinx.coroutines' FlowKt__DistinctKt defaults (private there): the key selector and the equivalence. */
package me;

import java.util.Objects;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FlowKt__DistinctKt {
    public static final Function1<Object, Object> defaultKeySelector = value -> value;
    public static final Function2<Object, Object, Boolean> defaultAreEquivalent = Objects::equals;
}
