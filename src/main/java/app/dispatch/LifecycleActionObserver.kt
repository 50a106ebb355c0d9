/*
 * Lifecycle observer whose kind picks the behaviour: kind 0 forwards each event and its source to
 * j_2.D, and any other kind keeps tracker flag f true from ON_START until ON_STOP.
 */
package app.dispatch

import app.dispatch.j_2

class LifecycleActionObserver(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : androidx.lifecycle.l_2 {
    override fun a(
        source: androidx.lifecycle.LifecycleOwner?,
        event: androidx.lifecycle.j_2.a_2?,
    ) {
        when (kind) {
            0 -> j_2.D(target as j_2, source, event)
            else -> {
                val tracker = target as b2.b_2
                // Events other than ON_START and ON_STOP leave f unchanged.
                if (event == androidx.lifecycle.j_2.a_2.ON_START) {
                    tracker.f = true
                } else if (event == androidx.lifecycle.j_2.a_2.ON_STOP) {
                    tracker.f = false
                }
            }
        }
    }
}
