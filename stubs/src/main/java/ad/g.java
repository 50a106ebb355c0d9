/* Stand-in for RxJava's LambdaObserver (obfuscated name); also a Disposable. */
package ad;

import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public class g<T> extends DisposableObserver<T> implements disposables.Disposable {
    final Consumer<? super T> onNext;
    final Consumer<? super Throwable> onError;
    final Action onComplete;

    public g(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete) {
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
    }

    @Override
    public void onNext(T value) {
        if (isDisposed()) {
            return;
        }
        try {
            onNext.accept(value);
        } catch (Throwable t) {
            dispose();
            onError(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        dispose();
        try {
            onError.accept(e);
        } catch (Throwable t) {
            RxJavaPlugins.onError(new CompositeException(e, t));
        }
    }

    @Override
    public void onComplete() {
        dispose();
        try {
            onComplete.run();
        } catch (Throwable t) {
            RxJavaPlugins.onError(t);
        }
    }
}
