/* Stand-in for a Flutter platform-view piece (obfuscated name); g(boolean) sets its flag. */
package io.flutter.plugin.platform;

public class n_2 {
    public boolean a;

    public void g(boolean value) {
        a = value;
    }
}
