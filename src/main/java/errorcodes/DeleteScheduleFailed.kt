/*
 * Singleton FailureReason with a fixed id for a failed schedule deletion.
 */
package errorcodes

import app.screen.FailureReason

object DeleteScheduleFailed : FailureReason {
    override val id: String =
        "delete-schedule-failed"
}
