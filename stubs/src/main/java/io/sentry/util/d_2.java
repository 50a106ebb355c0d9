/* Stand-in for Sentry's LazyEvaluator (obfuscated name): a() builds the value once, on first use. */
package io.sentry.util;

public final class d_2<T> {
    public interface a_2 {
        Object f();
    }
    private final a_2 evaluator;
    private T value;
    public d_2(a_2 evaluator) { this.evaluator = evaluator; }
    @SuppressWarnings("unchecked")
    public synchronized T a() {
        if (value == null) value = (T) evaluator.f();
        return value;
    }
}
