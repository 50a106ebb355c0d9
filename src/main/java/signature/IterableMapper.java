/*
 * Hands a loaded signature list on as the Iterable whose items are emitted one by one.
 */
package signature;

import io.reactivex.rxjava3.functions.Function;

public final class IterableMapper implements Function {
    @Override
    public Object apply(Object list) {
        return (Iterable) list;
    }
}
