// The launcher's AudioFocusPlugin serves requestAudioFocus/abandonAudioFocus and reports focus changes to Dart.
package audiofocus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;

import com.soldebex.pdf.controls.ViewerActivity;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioManager;

/**
 * Launches ViewerActivity and attaches a Dart-side handler on the audio channel that logs every
 * platform-to-Dart call. The tests invoke methods from that side and record the replies. They
 * check how focus changes are reported, that abandoning reuses the original request, and that a
 * refused request leaves abandon failing. Each test calls launch() first.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioFocusPluginTest {
    private final List<String> log = new ArrayList<>();
    private MethodChannel dart;
    private ShadowAudioManager audio;

    /**
     * Only create() runs; the channel and the audio manager shadow are taken after it.
     */
    private void launch() {
        ViewerActivity activity = Robolectric.buildActivity(ViewerActivity.class).create().get();
        dart = new MethodChannel(activity.flutterMessenger.peer, "sonocent_flutter_audio_library/audio");
        dart.setMethodCallHandler((call, result) -> log.add(call.method + " " + call.arguments));
        audio = shadowOf((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE));
    }

    /**
     * The reply is "ok " plus the result, the error code, or "not implemented"; it stays null if
     * no reply arrives before invokeMethod returns.
     */
    private String call(String method) {
        String[] reply = new String[1];
        dart.invokeMethod(method, null, new MethodChannel.Result() {
            public void success(Object result) {
                reply[0] = "ok " + result;
            }

            public void error(String code, String message, Object details) {
                reply[0] = code;
            }

            public void notImplemented() {
                reply[0] = "not implemented";
            }
        });
        return reply[0];
    }

    @Test
    public void requestsFocusReportsChangesAndAbandons() {
        launch();
        assertEquals("ok null", call("requestAudioFocus"));
        // The focus listener is taken from the last request the plugin made.
        AudioManager.OnAudioFocusChangeListener listener = audio.getLastAudioFocusRequest().listener;
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        // A transient duck is reported as FOCUS_LOST_TRANSIENT and a transient loss as FOCUS_LOST;
        // a gain after a transient loss reports FOCUS_GAINED_RESUME, while a gain after a full
        // loss reports FOCUS_GAINED.
        assertEquals(List.of("audioFocusChanged FOCUS_LOST_TRANSIENT", "audioFocusChanged FOCUS_GAINED_RESUME",
                "audioFocusChanged FOCUS_LOST", "audioFocusChanged FOCUS_GAINED_RESUME",
                "audioFocusChanged FOCUS_LOST", "audioFocusChanged FOCUS_GAINED"), log);

        assertEquals("ok null", call("abandonAudioFocus"));
        // Abandon passes back the same AudioFocusRequest object that was requested.
        assertSame(audio.getLastAudioFocusRequest().audioFocusRequest, audio.getLastAbandonedAudioFocusRequest());
    }

    @Test
    public void deniedRequestLeavesNothingToAbandon() {
        launch();
        audio.setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
        // A refused request replies with an error code instead of success.
        assertEquals("audioSession.requestAudioFocus.Failed", call("requestAudioFocus"));
        audio.setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
        assertEquals("audioSession.abandonAudioFocus.Failed", call("abandonAudioFocus"));
        // With no granted request, abandon fails and nothing is abandoned.
        assertNull(audio.getLastAbandonedAudioFocusRequest());
        // A method the plugin does not handle replies not implemented.
        assertEquals("not implemented", call("setVolume"));
    }
}
