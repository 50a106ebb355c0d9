/*
 * Focus events sent to the Flutter side, each with a label equal to its constant name.
 */
package audiofocus

enum class AudioFocusChangeType(
    val label: String,
) {
    FOCUS_GAINED("FOCUS_GAINED"),
    FOCUS_GAINED_RESUME("FOCUS_GAINED_RESUME"),
    FOCUS_LOST("FOCUS_LOST"),
    FOCUS_LOST_TRANSIENT("FOCUS_LOST_TRANSIENT"),
    FOCUS_UNEXPECTED("FOCUS_UNEXPECTED"),
}
