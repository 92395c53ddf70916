/*
 * Singleton FailureReason with a fixed id for a failed schedule update.
 */
package errorcodes

import app.screen.FailureReason

object UpdateScheduleFailed : FailureReason {
    override val id: String =
        "update-schedule-failed"
}
