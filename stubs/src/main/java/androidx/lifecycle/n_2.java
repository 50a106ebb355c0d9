/* Stand-in for AndroidX LifecycleOwner under its obfuscated name; joined to the served LifecycleOwner. */
package androidx.lifecycle;

public interface n_2 extends LifecycleOwner {
}
