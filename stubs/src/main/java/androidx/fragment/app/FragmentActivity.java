/* Stand-in for AndroidX FragmentActivity; joined to its obfuscated twin o_2, which does the work. */
package androidx.fragment.app;

public class FragmentActivity extends o_2 {
}
