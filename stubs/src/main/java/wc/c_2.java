/* Stand-in for RxJava's Function (obfuscated name), without the checked throws. */
package wc;

public interface c_2<T, R> extends io.reactivex.rxjava3.functions.Function<T, R> {
    @Override
    R apply(T value);
}
