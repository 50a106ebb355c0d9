/*
 * Flutter entry point: on attach it opens the audio channel, builds an AudioFocusListener whose
 * callback reports changes back over that channel, and installs AudioFocusMethodHandler for
 * incoming calls. Detaching does nothing.
 */
package audiofocus

import android.content.Context
import android.media.AudioManager
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodChannel

class AudioFocusPlugin : FlutterPlugin {
    private val channelName = "sonocent_flutter_audio_library/audio"
    /**
     * Reading this before onAttachedToEngine throws UninitializedPropertyAccessException.
     */
    lateinit var channel: MethodChannel

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        val binaryMessenger = binding.binaryMessenger
        val context = binding.applicationContext

        channel = MethodChannel(binaryMessenger, channelName)

        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        val forwarder = FocusChangeForwarder(this)

        val audioFocusListener = AudioFocusListener(
            audioManager,
            forwarder::invoke,
        )

        // The listener is shared, so a request made here and the callbacks that follow use the
        // same stored state.
        channel.setMethodCallHandler(AudioFocusMethodHandler(audioFocusListener))
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // noop
    }
}
