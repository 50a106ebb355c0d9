/*
 * Runnable that runs one upload attempt for an event. It first runs a store callback through
 * guard, then checks connectivity. When online it uploads at once with n_2.a; when offline it
 * reschedules the event through RetryAttempt with the attempt number raised by one. A t3.a_2
 * failure also reschedules at attempt + 1, and the completion runnable always runs last.
 */
package app.work;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Objects;

import l3.s;

import app.work.n_2;

public final class UploadRetryRunnable implements Runnable
{
    public final n_2 backend;
    public final s session;
    public final int attempt;
    public final Runnable onComplete;

    public UploadRetryRunnable(n_2 owner, l3.j_2 event, int i, Runnable runnable)
    {
        backend = owner;
        session = event;
        attempt = i;
        onComplete = runnable;
    }

    @Override
    public final void run()
    {
        n_2 uploader = backend;
        s event = session;
        int i = attempt;
        Runnable runnable = onComplete;
        t3.b_2 guard = uploader.f;
        try {
            s3.d_2 store = uploader.c;
            Objects.requireNonNull(store);
            guard.a(new unnamed.c_2(store, 4));
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) uploader.a.getSystemService("connectivity"))
                    .getActiveNetworkInfo();
            boolean connected = true;
            // Missing network info and a network that is not connected both count as offline.
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                connected = false;
            }
            if (!connected) {
                guard.a(new RetryAttempt(uploader, event, i));
            } else {
                uploader.a(event, i);
            }
        } catch (t3.a_2 e) {
            // For example, attempt 2 failing this way is rescheduled as attempt 3.
            uploader.d.b(event, i + 1);
        } finally {
            // This runs on success, on a t3.a_2 failure and on any other exception, so the
            // completion runnable is always invoked.
            runnable.run();
        }
    }
}
