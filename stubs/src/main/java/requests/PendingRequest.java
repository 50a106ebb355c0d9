/* Stand-in for a Flutter-channel-like request: an incoming call with its reply sink. */
package requests;

import channels.CallChannel;
import channels.IncomingCall;

public final class PendingRequest {
    public final IncomingCall call;
    public final CallChannel.ReplySink reply;

    public PendingRequest(IncomingCall call, CallChannel.ReplySink reply) {
        this.call = call;
        this.reply = reply;
    }
}
