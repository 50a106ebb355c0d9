/* Stand-in for RxJava's Single base (obfuscated name): an RxJava 3 Single that hands on to the Single it wraps. */
package sc;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;

public class h_2<T> extends Single<T> {
    private final Single<T> s;

    public h_2(Single<T> s) {
        this.s = s;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        s.subscribe(observer);
    }

    public ed.i_2<T> d(Scheduler scheduler) {
        return new ed.i_2<>(this, scheduler);
    }

    public void b(SingleObserver<? super T> observer) {
        subscribe(observer);
    }
}
