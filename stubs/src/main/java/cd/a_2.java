/* Stand-in for RxJava's SingleFlatMapIterableObservable (obfuscated name). */
package cd;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

public class a_2<T, U> extends sc.c_2<U> {
    public a_2(Single<T> source, Function<? super T, ? extends Iterable<? extends U>> mapper) {
        super(source.flattenAsObservable(mapper));
    }
}
