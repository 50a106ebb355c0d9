/* Stand-in for RxJava's DisposableSingleObserver under a renamed package. */
package observers;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;

public abstract class ResultObserver<T> extends DisposableSingleObserver<T> implements disposables.Disposable {
}
