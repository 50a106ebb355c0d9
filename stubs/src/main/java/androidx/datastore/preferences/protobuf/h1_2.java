/* Stand-in for an R8-merged class used as an RxJava error consumer: it logs the error it receives. */
package androidx.datastore.preferences.protobuf;

import android.util.Log;

import io.reactivex.rxjava3.functions.Consumer;

@SuppressWarnings("rawtypes")
public final class h1_2 implements Consumer {
    @Override
    public void accept(Object error) {
        Log.e("h1_2", "Unhandled error", error instanceof Throwable ? (Throwable) error : null);
    }
}
