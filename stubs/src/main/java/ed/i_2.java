/* Stand-in for RxJava's SingleSubscribeOn (obfuscated name). */
package ed;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;

public class i_2<T> extends sc.h_2<T> {
    public i_2(Single<T> source, Scheduler scheduler) {
        super(source.subscribeOn(scheduler));
    }
}
