/* Stand-in for Sentry Flutter's replay recorder: h and a send start and stop to the Dart side through its channel. */
package io.sentry.flutter;

import io.sentry.android.replay.w_2;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

public class SentryFlutterReplayRecorder {
    public final BiConsumer<String, Object> channel;
    public SentryFlutterReplayRecorder(BiConsumer<String, Object> channel) { this.channel = channel; }
    public static void h(SentryFlutterReplayRecorder recorder, String cacheDirPath, w_2 config) {
        Map<String, Object> args = new HashMap<>();
        args.put("directory", cacheDirPath);
        args.put("config", config);
        recorder.channel.accept("ReplayRecorder.start", args);
    }
    public static void a(SentryFlutterReplayRecorder recorder) { recorder.channel.accept("ReplayRecorder.stop", null); }
}
