/* Stand-in for Flutter's PlatformChannel (renamed): the "flutter/platform" method channel. */
package app.platform;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

public final class SystemChannel {
    public final MethodChannel methodChannel;

    public SystemChannel(BinaryMessenger messenger) {
        methodChannel = new MethodChannel(messenger, "flutter/platform");
    }
}
