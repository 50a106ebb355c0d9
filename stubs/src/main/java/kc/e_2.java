/* Stand-in for the Pigeon messages of firebase_core (obfuscated); f_2 is one app's initialize response. */
package kc;

public final class e_2 {
    public static final class f_2 {
    }
}
