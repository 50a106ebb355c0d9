/* Stand-in for Pendo's observer factory: an RxJava 3 observer that hands each item to a consumer and logs errors. */
package sdk.pendo.io.observers;

import android.util.Log;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import sdk.pendo.io.d6.e_2;

public class ObserverFactory {
    public static Observer<Object> create(e_2 onNext, String name) {
        return new Observer<Object>() {
            public void onSubscribe(Disposable d) {
            }

            public void onNext(Object value) {
                onNext.accept(value);
            }

            public void onError(Throwable e) {
                Log.e("Pendo", name, e);
            }

            public void onComplete() {
            }
        };
    }
}
