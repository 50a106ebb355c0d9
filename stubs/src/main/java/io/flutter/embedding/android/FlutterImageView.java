/* Stand-in for Flutter's FlutterImageView: an ImageView; c() tells whether it holds an image. */
package io.flutter.embedding.android;

import android.content.Context;
import android.widget.ImageView;

public class FlutterImageView extends ImageView {
    public FlutterImageView(Context context) {
        super(context);
    }

    public boolean c() {
        return getDrawable() != null;
    }
}
