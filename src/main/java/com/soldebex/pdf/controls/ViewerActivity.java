/*
 * The app's launcher: shows the viewer host with the document given as the intent's data (a file
 * path, a file Uri or a content Uri), and registers the app's Flutter plugins with the engine as a
 * generated plugin registrant would. A document sent to the running launcher opens in a new tab.
 */
package com.soldebex.pdf.controls;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.soldebex.pdf.tools.R;

import audiofocus.AudioFocusPlugin;
import io.flutter.embedding.engine.dart.DartMessenger;
import io.flutter.embedding.engine.plugins.FlutterPlugin;

public class ViewerActivity extends FragmentActivity {
    public final DartMessenger flutterMessenger = new DartMessenger();
    public final AudioFocusPlugin audioFocusPlugin = new AudioFocusPlugin();
    public PdfViewCtrlTabHostFragment2 host;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        audioFocusPlugin.onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(getApplicationContext(), flutterMessenger));
        FrameLayout root = new FrameLayout(this);
        root.setId(R.id.viewer_host);
        setContentView(root);
        host = new PdfViewCtrlTabHostFragment2();
        Bundle args = new Bundle();
        args.putString("document", getIntent().getDataString());
        host.setArguments(args);
        getSupportFragmentManager().beginTransaction().add(R.id.viewer_host, host).commitNow();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getData() != null) {
            host.addTab(intent.getDataString());
        }
    }
}
