/*
 * Runnable that performs one of two fixed static actions, chosen by an int given at construction.
 * Kind 0 only touches a receiver class field, and every other kind calls GuideTapOnManager.b().
 */
package app.work;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

import sdk.pendo.io.actions.GuideTapOnManager;

public final class DispatchRunnable implements Runnable
{

    public final int kind;

    public DispatchRunnable(int dispatchKind)
    {
        kind = dispatchKind;
    }

    @Override
    public final void run()
    {
        switch (kind) {
            case 0:
                // Only reads the static field, which initializes the receiver class.
                int n = AlarmManagerSchedulerBroadcastReceiver.a;
                break;
            // Any kind other than 0, including negative values, ends up here.
            default:
                GuideTapOnManager.b();
                break;
        }
    }
}
