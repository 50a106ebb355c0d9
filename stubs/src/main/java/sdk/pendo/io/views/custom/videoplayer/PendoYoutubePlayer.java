/* Stand-in for Pendo's YouTube player view: carries the video id and play state, plays nothing. */
package sdk.pendo.io.views.custom.videoplayer;

import android.content.Context;
import android.view.View;

public class PendoYoutubePlayer extends View {
    public volatile String videoId;
    public volatile boolean playing;

    public PendoYoutubePlayer(Context context) {
        super(context);
    }

    public static void a(PendoYoutubePlayer player, String id) {
        player.videoId = id;
    }

    public static void b(PendoYoutubePlayer player) {
        player.playing = false;
    }

    public static void d(PendoYoutubePlayer player) {
        player.playing = true;
    }
}
