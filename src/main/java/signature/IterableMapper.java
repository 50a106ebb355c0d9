/*
 * Hands a loaded signature list on as the Iterable whose items are emitted one by one.
 */
package signature;

public final class IterableMapper implements wc.c_2 {
    @Override
    public Object apply(Object list) {
        return (Iterable) list;
    }
}
