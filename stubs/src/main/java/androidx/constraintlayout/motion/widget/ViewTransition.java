/* Stand-in for ConstraintLayout's ViewTransition: mSetsTag and mClearsTag are the tag keys it sets and clears
   on its views (-1 for none). */
package androidx.constraintlayout.motion.widget;

public class ViewTransition {
    public int mSetsTag = -1;
    public int mClearsTag = -1;
}
