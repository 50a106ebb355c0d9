/* Stand-in for ConstraintLayout's ViewTransition (obfuscated name): p and q are the tag keys it sets and clears
   on its views (-1 for none). */
package androidx.constraintlayout.motion.widget;

public class c_2 {
    public int p = -1;
    public int q = -1;
}
