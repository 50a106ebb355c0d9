/*
 * Function object that reports the activity as fully drawn each time it is invoked.
 */
package app.dispatch

import app.dispatch.j_2

class ReportFullyDrawnAction(
    @JvmField val activity: j_2,
) : () -> Unit {
    override fun invoke() {
        activity.reportFullyDrawn()
    }
}
