/*
 * Serves the audio focus calls on the Flutter method channel. requestAudioFocus builds a full-gain
 * request for media speech with the shared listener attached, asks the AudioManager for focus, and
 * stores the request on the listener only if it is granted. abandonAudioFocus releases that stored
 * request. Both calls reply with success(null) or a named error, and any other method is reported
 * as not implemented.
 */
package audiofocus

import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager.AUDIOFOCUS_GAIN
import android.media.AudioManager.AUDIOFOCUS_REQUEST_FAILED
import android.media.AudioManager.AUDIOFOCUS_REQUEST_GRANTED
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import logging.Logger

internal class AudioFocusMethodHandler(
    private val listener: AudioFocusListener,
) : MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: Result) = when (call.method) {
        "requestAudioFocus" -> {
            Logger.log("Requesting audio focus.")
            val usage = AudioAttributes.USAGE_MEDIA
            val contentType = AudioAttributes.CONTENT_TYPE_SPEECH
            val attributes =
                AudioAttributes.Builder().setUsage(usage).setContentType(contentType).build()
            val request = AudioFocusRequest.Builder(AUDIOFOCUS_GAIN)
                .setAudioAttributes(attributes)
                .setOnAudioFocusChangeListener(listener)
                .setWillPauseWhenDucked(true)
                .build()

            val focusRequestStatus = listener.audioManager.requestAudioFocus(request)
            val success = when (focusRequestStatus) {
                AUDIOFOCUS_REQUEST_GRANTED -> {
                    // Keeping the request lets abandonAudioFocus release exactly this one later.
                    listener.focusRequest = request
                    true
                }

                AUDIOFOCUS_REQUEST_FAILED -> {
                    listener.focusRequest = null
                    false
                }

                else -> {
                    listener.focusRequest = null
                    false
                }
            }

            val statusMessage = if (success) {
                "Audio focus request granted."
            } else {
                "Audio focus request denied."
            }
            Logger.log(statusMessage)

            if (success) {
                result.success(null)
            } else {
                result.error(
                    "audioSession.requestAudioFocus.Failed",
                    "Failed to gain audio focus",
                    null,
                )
            }
        }

        "abandonAudioFocus" -> {
            Logger.log("Abandoning audio focus.")
            // With no stored request, nothing is sent to the AudioManager and the call ends in an
            // error.
            val success = listener.focusRequest?.let {
                listener.audioManager.abandonAudioFocusRequest(it) == AUDIOFOCUS_REQUEST_GRANTED
            } ?: false
            val statusMessage = if (success) {
                "Abandon audio focus granted."
            } else {
                "Abandon audio focus denied."
            }
            Logger.log(statusMessage)
            if (success) {
                result.success(null)
            } else {
                result.error(
                    "audioSession.abandonAudioFocus.Failed",
                    "Failed to abandon audio focus",
                    null,
                )
            }
        }

        else -> {
            result.notImplemented()
        }
    }
}
