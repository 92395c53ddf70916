/*
 * Singleton FailureReason with a fixed id for a schedule's past date.
 */
package errorcodes

import app.screen.FailureReason

object AddSchedulePastDate: FailureReason {
    override val id: String =
        "add-schedule-past-date"
}
