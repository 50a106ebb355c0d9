/* Stand-in for Flutter's MethodChannel over a BinaryMessenger. A reply travels as Object[]{result} for
   success, Object[]{code, message, details} for an error, null for not implemented. */
package io.flutter.plugin.common;

public class MethodChannel {
    public final BinaryMessenger messenger;
    public final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        // Flutter catches a RuntimeException from the handler and replies with an error; this stub
        // lets it propagate.
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) ->
                handler.onMethodCall((MethodCall) message, new Result() {
                    @Override
                    public void success(Object result) {
                        reply.reply(new Object[] {result});
                    }

                    @Override
                    public void error(String code, String message, Object details) {
                        reply.reply(new Object[] {code, message, details});
                    }

                    @Override
                    public void notImplemented() {
                        reply.reply(null);
                    }
                }));
    }

    public void invokeMethod(String method, Object arguments, Result callback) {
        // Flutter logs a RuntimeException thrown by callback; here it propagates.
        messenger.send(name, new MethodCall(method, arguments), callback == null ? null : reply -> {
            Object[] r = (Object[]) reply;
            if (r == null) {
                callback.notImplemented();
            } else if (r.length == 1) {
                callback.success(r[0]);
            } else {
                callback.error((String) r[0], (String) r[1], r[2]);
            }
        });
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);
        void error(String errorCode, String errorMessage, Object errorDetails);
        void notImplemented();
    }
}
