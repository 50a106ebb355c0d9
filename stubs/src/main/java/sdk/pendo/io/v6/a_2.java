/* Stand-in for Pendo's repackaged AndroidSchedulers (obfuscated name): a scheduler on the main looper. */
package sdk.pendo.io.v6;

import android.os.Handler;
import android.os.Looper;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class a_2 {
    public static Scheduler a() {
        return Schedulers.from(new Handler(Looper.getMainLooper())::post);
    }
}
