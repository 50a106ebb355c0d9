/* Stand-in for Flutter's BinaryMessenger: messages are Java objects passed in process, not encoded bytes. */
package io.flutter.plugin.common;

public interface BinaryMessenger {
    void send(String channel, Object message, BinaryReply callback);
    void setMessageHandler(String channel, BinaryMessageHandler handler);
    interface BinaryMessageHandler {
        void onMessage(Object message, BinaryReply reply);
    }
    interface BinaryReply {
        void reply(Object reply);
    }
}
