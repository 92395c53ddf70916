/*
 * Singleton FailureReason with a fixed id for a failed dealer fetch.
 */
package errorcodes

import app.screen.FailureReason

object FetchDealersFailed : FailureReason {
    override val id: String =
        "fetch-dealers-failed"
}
