/* Stand-in for AndroidX ProcessLifecycleOwner: counts started and resumed activities and moves the process
   lifecycle registry; pauseSent and stopSent record the last events sent. Attached to the Application by
   FragmentActivity.onCreate. */
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Counting starts only when a FragmentActivity is created, because attach runs from its onCreate,
 * whereas AndroidX initializes at application start. Activities started before attach are not
 * counted, and a new Application resets the counters.
 */
public class ProcessLifecycleOwner implements LifecycleOwner {
    private static final ProcessLifecycleOwner INSTANCE = new ProcessLifecycleOwner();
    public int startedCounter;
    public int resumedCounter;
    public boolean pauseSent = true;
    public boolean stopSent = true;
    public final LifecycleRegistry registry = new LifecycleRegistry(this);
    private Handler handler;
    private Application app;
    private final Runnable delayedPause = () -> {
        if (resumedCounter == 0) {
            pauseSent = true;
            registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        }
        stopIfNeeded();
    };

    public static LifecycleOwner get() {
        return INSTANCE;
    }

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }

    private void stopIfNeeded() {
        if (startedCounter == 0 && pauseSent) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            stopSent = true;
        }
    }

    public static void attach(Application app) {
        ProcessLifecycleOwner o = INSTANCE;
        if (o.app == app) return;
        o.app = app;
        o.startedCounter = o.resumedCounter = 0;
        o.pauseSent = o.stopSent = true;
        o.handler = new Handler(Looper.getMainLooper());
        o.registry.setCurrentState(Lifecycle.State.CREATED);
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) {
            }

            public void onActivityStarted(Activity a) {
                if (++o.startedCounter == 1 && o.stopSent) {
                    o.registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
                    o.stopSent = false;
                }
            }

            public void onActivityResumed(Activity a) {
                if (++o.resumedCounter != 1) return;
                if (o.pauseSent) {
                    o.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                    o.pauseSent = false;
                } else {
                    o.handler.removeCallbacks(o.delayedPause);
                }
            }

            public void onActivityPaused(Activity a) {
                if (--o.resumedCounter == 0) o.handler.postDelayed(o.delayedPause, 700);
            }

            public void onActivityStopped(Activity a) {
                o.startedCounter--;
                o.stopIfNeeded();
            }

            public void onActivitySaveInstanceState(Activity a, Bundle b) {
            }

            public void onActivityDestroyed(Activity a) {
            }
        });
    }
}
