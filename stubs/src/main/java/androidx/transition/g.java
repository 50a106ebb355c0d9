/* Stand-in for androidx.transition's Transition (obfuscated name): A = duration, X = interpolator, a = addListener; played by the platform. */
package androidx.transition;

import android.animation.TimeInterpolator;

public abstract class g {
    public long A = -1;
    public TimeInterpolator X;
    final java.util.ArrayList<d_2> listeners = new java.util.ArrayList<>();

    public g a(d_2 listener) {
        listeners.add(listener);
        return this;
    }

    android.transition.Transition p() {
        return new android.transition.AutoTransition();
    }

    /* Stand-in for Transition.TransitionListener: b = start, d = end, c = cancel, a = pause, e = resume. */
    public interface d_2 {
        void a();

        void b(g transition);

        void c();

        void d(g transition);

        void e();
    }
}
