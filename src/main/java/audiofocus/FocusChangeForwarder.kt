/*
 * Sends each focus change to Dart as an audioFocusChanged call with the label as its argument,
 * ignoring any reply. It reads the plugin's lateinit channel, so it must run only after the plugin
 * is attached.
 */
package audiofocus

import io.flutter.plugin.common.MethodChannel

class FocusChangeForwarder(
    private val plugin: AudioFocusPlugin,
) {
    operator fun invoke(focusChangeType: AudioFocusChangeType) {
        val focusChangeString = focusChangeType.label

        val channel: MethodChannel = plugin.channel
        channel.invokeMethod(
            "audioFocusChanged",
            focusChangeString,
            null,
        )
    }
}
