/* Stand-in for RxJava's Function under a renamed package; the same type as wc.c_2. */
package functions;

public interface Function<T, R> extends wc.c_2<T, R> {
}
