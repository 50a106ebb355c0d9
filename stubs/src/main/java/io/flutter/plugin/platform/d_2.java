/* Stand-in for Flutter's PlatformPlugin (obfuscated name). */
package io.flutter.plugin.platform;

public class d_2 {
    public final c_2 s;

    public d_2(c_2 s) {
        this.s = s;
    }
}
