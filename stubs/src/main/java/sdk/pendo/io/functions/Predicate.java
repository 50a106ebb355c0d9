/* Stand-in for Pendo's repackaged Rx Predicate. */
package sdk.pendo.io.functions;

public interface Predicate<T> {
    boolean test(T value) throws Exception;
}
