/*
 * Singleton FailureReason with a fixed id for a failed climate status refresh.
 */
package errorcodes

import app.screen.FailureReason

object RefreshClimateStatusFailed : FailureReason {
    override val id: String =
        "refresh-climate-status-failed"
}
