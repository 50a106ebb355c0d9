/* Stand-in for RxJava's Consumer (obfuscated name), without the checked throws. */
package wc;

public interface b_2<T> extends io.reactivex.rxjava3.functions.Consumer<T> {
    @Override
    void accept(T value);
}
