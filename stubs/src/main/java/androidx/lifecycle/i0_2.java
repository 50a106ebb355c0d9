/* Stand-in for AndroidX ViewModel (obfuscated name); b() is onCleared, called when its store is cleared. */
package androidx.lifecycle;

public abstract class i0_2 {
    public void b() {
    }
}
