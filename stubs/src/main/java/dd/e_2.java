/* Stand-in for RxJava's ObservableDoOnEach with an on-complete action (obfuscated name). */
package dd;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Action;

public class e_2<T> extends sc.c_2<T> {
    public e_2(Observable<T> source, Action onComplete) {
        super(source.doOnComplete(onComplete));
    }
}
