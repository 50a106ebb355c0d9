/* Stand-in for AndroidX LifecycleEventObserver under its obfuscated name (non-generic, nullable arguments). */
package androidx.lifecycle;

public interface l_2 extends LifecycleObserver {
    void a(LifecycleOwner source, j_2.a_2 event);
}
