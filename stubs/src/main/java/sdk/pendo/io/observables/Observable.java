/* Stand-in for Pendo's repackaged Rx Observable (operators under obfuscated names); hands on to RxJava 3. */
package sdk.pendo.io.observables;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;
import java.util.concurrent.TimeUnit;
import sdk.pendo.io.functions.Predicate;

/**
 * Each operator returns a new wrapper around the matching RxJava 3 operator; a(Observer)
 * subscribes to the wrapped source.
 */
public class Observable<T> {
    protected final io.reactivex.rxjava3.core.Observable<T> source;

    protected Observable(io.reactivex.rxjava3.core.Observable<T> source) {
        this.source = source;
    }

    public Observable<T> a(Scheduler scheduler) {
        return new Observable<>(source.observeOn(scheduler));
    }

    public Observable<T> f(long time, TimeUnit unit) {
        return new Observable<>(source.throttleFirst(time, unit));
    }

    public Observable<T> a(long time, TimeUnit unit) {
        return new Observable<>(source.debounce(time, unit));
    }

    public Observable<T> a(Predicate<? super T> predicate) {
        return new Observable<>(source.filter(predicate::test));
    }

    public Observable<T> i() {
        return new Observable<>(source.retry());
    }

    public void a(Observer<? super T> observer) {
        source.subscribe(observer);
    }
}
