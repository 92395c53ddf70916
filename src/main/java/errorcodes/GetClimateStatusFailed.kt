/*
 * Singleton FailureReason with a fixed id for failed climate status retrieval.
 */
package errorcodes

import app.screen.FailureReason

object GetClimateStatusFailed : FailureReason {
    override val id: String =
        "get-climate-status-failed"
}
