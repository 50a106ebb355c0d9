/*
 * Turns Android audio focus codes into AudioFocusChangeType values and passes each one to a
 * callback. It remembers the previous raw code, so that a regain after a transient loss can be
 * told apart from a fresh gain. It also holds the current focus request, which
 * AudioFocusMethodHandler sets when a request is granted and reads when focus is abandoned.
 */
package audiofocus

import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.AudioManager.AUDIOFOCUS_GAIN
import android.media.AudioManager.AUDIOFOCUS_LOSS
import android.media.AudioManager.AUDIOFOCUS_LOSS_TRANSIENT
import android.media.AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK
import audiofocus.AudioFocusChangeType.FOCUS_GAINED
import audiofocus.AudioFocusChangeType.FOCUS_GAINED_RESUME
import audiofocus.AudioFocusChangeType.FOCUS_LOST
import audiofocus.AudioFocusChangeType.FOCUS_LOST_TRANSIENT
import audiofocus.AudioFocusChangeType.FOCUS_UNEXPECTED
import logging.Logger

internal class AudioFocusListener(
    val audioManager: AudioManager,
    private val focusCallback: (AudioFocusChangeType) -> Unit,
) : AudioManager.OnAudioFocusChangeListener {
    /**
     * Null means that no granted request is held.
     */
    var focusRequest: AudioFocusRequest? = null
    /**
     * Stays null until the first callback.
     */
    var lastFocusChange: Int? = null

    override fun onAudioFocusChange(focusChange: Int) {
        val audioFocusChangeType = when (focusChange) {
            AUDIOFOCUS_GAIN -> {
                // For example, CAN_DUCK followed by GAIN gives FOCUS_GAINED_RESUME, while LOSS
                // followed by GAIN gives FOCUS_GAINED.
                if (lastFocusChange == AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK ||
                    lastFocusChange == AUDIOFOCUS_LOSS_TRANSIENT
                ) {
                    FOCUS_GAINED_RESUME
                } else {
                    FOCUS_GAINED
                }
            }

            AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                FOCUS_LOST_TRANSIENT
            }

            // A transient loss without ducking is reported the same way as a permanent loss; only
            // the duck case maps to FOCUS_LOST_TRANSIENT.
            AUDIOFOCUS_LOSS_TRANSIENT -> {
                FOCUS_LOST
            }

            AUDIOFOCUS_LOSS -> {
                FOCUS_LOST
            }

            else -> {
                FOCUS_UNEXPECTED
            }
        }
        Logger.log("Audio focus changed: $audioFocusChangeType, can duck: ${focusChange == AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK}")

        // lastFocusChange is updated after the callback, so the mapping above always compares
        // against the code before this one.
        focusCallback(audioFocusChangeType)

        // update
        lastFocusChange = focusChange
    }
}
