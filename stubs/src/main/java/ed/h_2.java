/* Stand-in for RxJava's SingleObserveOn (obfuscated name). */
package ed;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;

public class h_2<T> extends sc.h_2<T> {
    public h_2(Single<T> source, Scheduler scheduler) {
        super(source.observeOn(scheduler));
    }
}
