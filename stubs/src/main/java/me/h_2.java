/* Stand-in for kotlinx.coroutines' FlowKt__Distinct defaults (obfuscated name): a_5 key selector, b_4 equivalence. */
package me;

import java.util.Objects;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class h_2 {
    public static final Function1<Object, Object> a_5 = value -> value;
    public static final Function2<Object, Object, Boolean> b_4 = Objects::equals;
}
