/* Stand-in for RxJava's ObservableConcatMapSingle (obfuscated name). */
package dd;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

public class j_2<T, R> extends sc.c_2<R> {
    public j_2(Observable<T> source, Function<? super T, ? extends SingleSource<? extends R>> mapper) {
        super(source.concatMapSingle(mapper));
    }
}
