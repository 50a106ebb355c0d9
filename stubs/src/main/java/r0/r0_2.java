/* Stand-in for AndroidX ViewPropertyAnimatorCompat (obfuscated name); only used as a map value type. */
package r0;

public final class r0_2 {
}
