/* Stand-in for RxJava's Action (obfuscated name), without the checked throws. */
package wc;

public interface a_2 extends io.reactivex.rxjava3.functions.Action {
    @Override
    void run();
}
