/* Stand-in for a Flutter platform-plugin piece (obfuscated name) holding the platform channel. */
package io.flutter.plugin.platform;

import app.platform.SystemChannel;

public class c_2 {
    public final SystemChannel b;

    public c_2(SystemChannel b) {
        this.b = b;
    }
}
