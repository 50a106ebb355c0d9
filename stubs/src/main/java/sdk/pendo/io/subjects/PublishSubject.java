/* Stand-in for Pendo's repackaged Rx PublishSubject; hands on to RxJava 3's. */
package sdk.pendo.io.subjects;

import sdk.pendo.io.observables.Observable;

public class PublishSubject<T> extends Observable<T> {
    private PublishSubject(io.reactivex.rxjava3.subjects.PublishSubject<T> subject) {
        super(subject);
    }

    public static <T> PublishSubject<T> create() {
        return new PublishSubject<>(io.reactivex.rxjava3.subjects.PublishSubject.create());
    }

    public void onNext(T value) {
        ((io.reactivex.rxjava3.subjects.PublishSubject<T>) source).onNext(value);
    }
}
