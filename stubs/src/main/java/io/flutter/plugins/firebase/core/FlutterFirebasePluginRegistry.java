/* Stand-in for the FlutterFire plugin registry; no plugins are registered, so reinitializing completes at once. */
package io.flutter.plugins.firebase.core;

public class FlutterFirebasePluginRegistry {
    public static v4.Task<Void> didReinitializeFirebaseCore() {
        v4.j_2<Void> all = new v4.j_2<>();
        all.b(null);
        return all.a;
    }
}
