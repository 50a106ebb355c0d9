/* Stand-in for androidx.transition's ChangeBounds (obfuscated name). */
package androidx.transition;

public class a_2 extends g {
    @Override
    android.transition.Transition p() {
        return new android.transition.ChangeBounds();
    }
}
