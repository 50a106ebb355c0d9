/* Stand-in for Sentry's NdkScopeObserver (obfuscated name): forwards scope values to the native scope b. */
package io.sentry.android.ndk;

public class c_2 {
    public final b_2 b;
    public c_2(b_2 nativeScope) { b = nativeScope; }
}
