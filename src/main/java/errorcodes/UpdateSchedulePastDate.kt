/*
 * Singleton FailureReason with a fixed id for a schedule update's past date.
 */
package errorcodes

import app.screen.FailureReason

object UpdateSchedulePastDate: FailureReason {
    override val id: String =
        "update-schedule-past-date"
}
