/* Stand-in for AndroidX Lifecycle under its obfuscated name; a_2 is its Event enum. */
package androidx.lifecycle;

public abstract class j_2 extends Lifecycle {
    public enum a_2 { ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY }
}
