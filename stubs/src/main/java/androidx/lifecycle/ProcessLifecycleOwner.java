/* Stand-in for AndroidX ProcessLifecycleOwner: counts started (f) and resumed (s) activities and moves the
   process lifecycle Z; A = pause sent, X = stop sent. Attached to the Application by FragmentActivity.onCreate. */
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class ProcessLifecycleOwner implements LifecycleOwner {
    private static final ProcessLifecycleOwner INSTANCE = new ProcessLifecycleOwner();
    public int f;
    public int s;
    public boolean A = true;
    public boolean X = true;
    public final LifecycleRegistry Z = new LifecycleRegistry(this);
    private Handler handler;
    private Application app;
    private final Runnable delayedPause = () -> {
        if (s == 0) {
            A = true;
            Z.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        }
        stopIfNeeded();
    };

    public static LifecycleOwner get() {
        return INSTANCE;
    }

    @Override
    public Lifecycle getLifecycle() {
        return Z;
    }

    private void stopIfNeeded() {
        if (f == 0 && A) {
            Z.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            X = true;
        }
    }

    public static void attach(Application app) {
        ProcessLifecycleOwner o = INSTANCE;
        if (o.app == app) return;
        o.app = app;
        o.f = o.s = 0;
        o.A = o.X = true;
        o.handler = new Handler(Looper.getMainLooper());
        o.Z.setCurrentState(Lifecycle.State.CREATED);
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) {
            }

            public void onActivityStarted(Activity a) {
                if (++o.f == 1 && o.X) {
                    o.Z.handleLifecycleEvent(Lifecycle.Event.ON_START);
                    o.X = false;
                }
            }

            public void onActivityResumed(Activity a) {
                if (++o.s != 1) return;
                if (o.A) {
                    o.Z.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                    o.A = false;
                } else {
                    o.handler.removeCallbacks(o.delayedPause);
                }
            }

            public void onActivityPaused(Activity a) {
                if (--o.s == 0) o.handler.postDelayed(o.delayedPause, 700);
            }

            public void onActivityStopped(Activity a) {
                o.f--;
                o.stopIfNeeded();
            }

            public void onActivitySaveInstanceState(Activity a, Bundle b) {
            }

            public void onActivityDestroyed(Activity a) {
            }
        });
    }
}
