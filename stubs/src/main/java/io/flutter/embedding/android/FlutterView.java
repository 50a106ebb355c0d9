/* Stand-in for Flutter's FlutterView: a FrameLayout holding its FlutterImageView in A. */
package io.flutter.embedding.android;

import android.content.Context;
import android.widget.FrameLayout;

public class FlutterView extends FrameLayout {
    public FlutterImageView A;

    public FlutterView(Context context) {
        super(context);
        A = new FlutterImageView(context);
        addView(A, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
