/* Stand-in for Flutter's MethodChannel under a renamed package; its Result is MethodChannel.Result, and
   the replies MethodChannel hands to handlers implement this one, so one object serves both names. */
package app.channel;

import io.flutter.plugin.common.MethodChannel;

public final class Channel {
    public interface Result extends MethodChannel.Result {
    }
}
