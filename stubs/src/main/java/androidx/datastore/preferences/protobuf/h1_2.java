/* Stand-in for an R8-merged class used as an Rx error consumer (wc.b_2): it logs the error it receives. */
package androidx.datastore.preferences.protobuf;

import android.util.Log;

@SuppressWarnings("rawtypes")
public final class h1_2 implements wc.b_2 {
    @Override
    public void accept(Object error) {
        Log.e("h1_2", "Unhandled error", error instanceof Throwable ? (Throwable) error : null);
    }
}
