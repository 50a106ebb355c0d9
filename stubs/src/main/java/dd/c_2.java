/* Stand-in for RxJava's ObservableFromCallable (obfuscated name). */
package dd;

import io.reactivex.rxjava3.core.Observable;
import java.util.concurrent.Callable;

public class c_2<T> extends sc.c_2<T> {
    public c_2(Callable<? extends T> source) {
        super(Observable.fromCallable(source));
    }
}
