/* Stand-in for Flutter's PlatformChannel: the "flutter/platform" method channel. */
package io.flutter.embedding.engine.systemchannels;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

public final class PlatformChannel {
    public final MethodChannel channel;

    /**
     * Unlike Flutter's PlatformChannel, no method call handler is set on the channel here, so
     * incoming platform messages find no handler.
     */
    public PlatformChannel(BinaryMessenger messenger) {
        channel = new MethodChannel(messenger, "flutter/platform");
    }
}
