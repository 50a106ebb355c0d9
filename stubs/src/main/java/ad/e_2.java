/* Stand-in for RxJava's ConsumerSingleObserver (obfuscated name); also a Disposable. */
package ad;

import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public class e_2<T> extends DisposableSingleObserver<T> implements disposables.Disposable {
    final Consumer<? super T> onSuccess;
    final Consumer<? super Throwable> onError;

    public e_2(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public void onSuccess(T value) {
        dispose();
        try {
            onSuccess.accept(value);
        } catch (Throwable t) {
            RxJavaPlugins.onError(t);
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
}
