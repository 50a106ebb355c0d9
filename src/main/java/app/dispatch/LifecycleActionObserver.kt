/*
 * Lifecycle observer whose kind picks the behaviour: kind 0 forwards each event and its source to
 * j_2.D, and any other kind keeps tracker flag f true from ON_START until ON_STOP.
 */
package app.dispatch

import app.dispatch.j_2

class LifecycleActionObserver(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : androidx.lifecycle.LifecycleEventObserver {
    override fun onStateChanged(
        source: androidx.lifecycle.LifecycleOwner,
        event: androidx.lifecycle.Lifecycle.Event,
    ) {
        when (kind) {
            0 -> j_2.D(target as j_2, source, event)
            else -> {
                val tracker = target as b2.b_2
                // Events other than ON_START and ON_STOP leave f unchanged.
                if (event == androidx.lifecycle.Lifecycle.Event.ON_START) {
                    tracker.f = true
                } else if (event == androidx.lifecycle.Lifecycle.Event.ON_STOP) {
                    tracker.f = false
                }
            }
        }
    }
}
