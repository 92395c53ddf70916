/*
 * Singleton FailureReason with a fixed id for a failed schedule fetch.
 */
package errorcodes

import app.screen.FailureReason

object FetchScheduleFailed : FailureReason {
    override val id: String =
        "fetch-schedule-failed"
}
