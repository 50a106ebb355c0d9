/* Stand-in for RxJava's Observable base (obfuscated name): an RxJava 3 Observable that hands on to the one it wraps. */
package sc;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;

public class c_2<T> extends Observable<T> {
    private final Observable<T> s;

    public c_2(Observable<T> s) {
        this.s = s;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        s.subscribe(observer);
    }

    public c_2<T> f(Scheduler scheduler) {
        return new c_2<>(subscribeOn(scheduler));
    }

    public c_2<T> c(Scheduler scheduler) {
        return new c_2<>(observeOn(scheduler));
    }

    public void b(Observer<? super T> observer) {
        subscribe(observer);
    }

    public disposables.Disposable d(Consumer<? super T> onNext) {
        ad.g<T> observer = new ad.g<>(onNext, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
        subscribe(observer);
        return observer;
    }
}
