/*
 * Singleton FailureReason with a fixed id for a failed schedule addition.
 */
package errorcodes

import app.screen.FailureReason

object AddScheduleFailed : FailureReason {
    override val id: String =
        "add-schedule-failed"
}
