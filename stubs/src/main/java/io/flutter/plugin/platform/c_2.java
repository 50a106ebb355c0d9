/* Stand-in for a Flutter platform-plugin piece (obfuscated name) holding the platform channel. */
package io.flutter.plugin.platform;

import io.flutter.embedding.engine.systemchannels.PlatformChannel;

public class c_2 {
    public final PlatformChannel b;

    public c_2(PlatformChannel b) {
        this.b = b;
    }
}
