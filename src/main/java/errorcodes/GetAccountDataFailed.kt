/*
 * Singleton FailureReason with a fixed id for failed account data retrieval.
 */
package errorcodes

import app.screen.FailureReason

object GetAccountDataFailed : FailureReason {
    override val id: String =
        "get-account-data-failed"
}
