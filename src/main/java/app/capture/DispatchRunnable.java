/*
 * Runs one of two replies chosen by mode, and reads target and flags differently for each: a
 * MethodChannel.Result with a PixelCopy result code, or a d_2 with system UI visibility flags. The
 * constructor takes target, flags, mode in that order, which differs from the field order.
 */
package app.capture;

import android.view.View;

import io.flutter.embedding.engine.systemchannels.PlatformChannel;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.c_2;
import io.flutter.plugin.platform.d_2;

import java.util.Arrays;
import java.util.List;

public final class DispatchRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final int flags;

    public DispatchRunnable(Object target, int flags, int mode) {
        this.mode = mode;
        this.target = target;
        this.flags = flags;
    }

    @Override
    public void run() {
        // Mode 0 reports a failed pixel copy; any other mode forwards a system UI visibility change.
        switch (mode) {
            case 0: {
                MethodChannel.Result result = (MethodChannel.Result) target;
                // A copyResult of 1 gives the details string "result was 1".
                result.error("Could not copy the pixels", "result was " + flags, null);
                break;
            }
            default: {
                // Throws ClassCastException if a non-zero mode is given any other kind of target.
                d_2 platformPlugin = (d_2) target;
                c_2 systemChrome = platformPlugin.s;

                // A clear fullscreen bit sends [true] and a set bit sends [false]; for example,
                // flags 4, which is SYSTEM_UI_FLAG_FULLSCREEN, sends [false]. No reply callback is
                // passed.
                if ((flags & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    PlatformChannel channel = systemChrome.b;
                    Boolean[] objs = {true};
                    List<Boolean> args = Arrays.asList(objs);
                    channel.channel.invokeMethod("SystemChrome.systemUIChange", args, null);
                } else {
                    PlatformChannel channel = systemChrome.b;
                    Boolean[] objs = {false};
                    List<Boolean> args = Arrays.asList(objs);
                    channel.channel.invokeMethod("SystemChrome.systemUIChange", args, null);
                }
            }
        }
    }
}
