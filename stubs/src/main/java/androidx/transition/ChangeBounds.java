/* Stand-in for androidx.transition's ChangeBounds. */
package androidx.transition;

public class ChangeBounds extends Transition {
    @Override
    android.transition.Transition createPlatformTransition() {
        // Delegates to the platform ChangeBounds; AndroidX animates bounds itself.
        return new android.transition.ChangeBounds();
    }
}
