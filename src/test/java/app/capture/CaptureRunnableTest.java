// Capture of a FlutterView replies PNG bytes or the copy error; system UI visibility goes to SystemChrome.
package app.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;

import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.engine.dart.DartMessenger;
import io.flutter.embedding.engine.systemchannels.PlatformChannel;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.c_2;
import io.flutter.plugin.platform.d_2;

import java.io.ByteArrayInputStream;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Tests three things under Robolectric, each reply recorded by one shared MethodChannel.Result.
 * CaptureRunnable waits across frames until the FlutterView shows an image, then replies with PNG
 * bytes of the view's size. PixelCopyListener turns a failed copy into an error reply.
 * DispatchRunnable with kind 1 turns system UI visibility flags into SystemChrome.systemUIChange
 * calls to Dart.
 */
@RunWith(RobolectricTestRunner.class)
public class CaptureRunnableTest {
    /**
     * Replies are kept in arrival order; JUnit builds a new instance per test, so each test starts
     * empty.
     */
    private final List<Object> replies = new ArrayList<>();
    private final MethodChannel.Result result = new MethodChannel.Result() {
        public void success(Object value) {
            replies.add(value);
        }

        public void error(String code, String message, Object details) {
            // The error code and message are joined into one string so a test can compare a single
            // value; details are dropped.
            replies.add(code + ": " + message);
        }

        public void notImplemented() {
        }
    };

    /**
     * Each step advances the main looper by one Choreographer frame delay, so frame callbacks fire
     * exactly count times.
     */
    private static void frames(int count) {
        for (int i = 0; i < count; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
        }
    }

    @Test
    public void capturesTheViewAsPngOnceItHasAnImage() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FlutterView view = new FlutterView(activity);
        activity.setContentView(view, new ViewGroup.LayoutParams(60, 40));
        Handler main = new Handler(Looper.getMainLooper());
        // With the Choreographer paused, frames advance only through frames(), which keeps the
        // frame count deterministic.
        ShadowChoreographer.setPaused(true);

        // The same main-looper Handler is passed twice, so both posted steps run when frames()
        // idles the main looper.
        new CaptureRunnable(false, view, result, main, main).run();
        frames(4);
        // Four frames pass without a reply while view.A has no drawable, so the capture keeps
        // waiting rather than replying.
        assertTrue(replies.isEmpty());
        view.A.setImageDrawable(new ColorDrawable(0xffff0000));
        frames(4);

        // Exactly one reply after the drawable is set shows that the capture answers once.
        assertEquals(1, replies.size());
        BufferedImage png = ImageIO.read(new ByteArrayInputStream((byte[]) replies.get(0)));
        // The PNG keeps the 60 by 40 size given in the layout params.
        assertEquals(60, png.getWidth());
        assertEquals(40, png.getHeight());
    }

    @Test
    public void failedCopyRepliesTheCode() {
        new PixelCopyListener(null, result).onPixelCopyFinished(PixelCopy.ERROR_SOURCE_NO_DATA);
        // The error reply is posted to the main looper, so the test idles it before reading
        // replies.
        shadowOf(Looper.getMainLooper()).idle();
        // The message embeds the numeric PixelCopy result, here ERROR_SOURCE_NO_DATA, which is 3.
        assertEquals(List.of("Could not copy the pixels: result was 3"), replies);
    }

    @Test
    public void systemUiVisibilitySendsSystemUiChange() {
        DartMessenger messenger = new DartMessenger();
        List<Object> sent = new ArrayList<>();
        // A handler on the messenger's Dart-side peer logs each platform-to-Dart call as method
        // and arguments.
        new MethodChannel(messenger.peer, "flutter/platform").setMethodCallHandler((call, r) -> sent.add(call.method + " " + call.arguments));
        d_2 platformPlugin = new d_2(new c_2(new PlatformChannel(messenger)));

        new DispatchRunnable(platformPlugin, 0, 1).run();
        new DispatchRunnable(platformPlugin, View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, 1).run();
        // Flags 0 produce [true], and fullscreen with hidden navigation produces [false].
        assertEquals(List.of("SystemChrome.systemUIChange [true]", "SystemChrome.systemUIChange [false]"), sent);
    }
}
