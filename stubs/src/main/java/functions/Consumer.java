/* Stand-in for RxJava's Consumer under a renamed package; the same type as wc.b_2. */
package functions;

public interface Consumer<T> extends wc.b_2<T> {
}
