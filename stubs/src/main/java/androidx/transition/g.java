/* Stand-in for androidx.transition's Transition (obfuscated name): A = duration, X = interpolator; played by the platform. */
package androidx.transition;

import android.animation.TimeInterpolator;

public abstract class g {
    public long A = -1;
    public TimeInterpolator X;

    android.transition.Transition p() {
        return new android.transition.AutoTransition();
    }

    /* Stand-in for Transition.TransitionListener. */
    public interface d_2 {
        void a();

        void b(g transition);

        void c();

        void d(g transition);

        void e();
    }
}
