/*
 * Singleton FailureReason whose fixed id marks a failed call-vot data request.
 */
package errorcodes

import app.screen.FailureReason

object CallVotDataFailed : FailureReason {
    override val id: String =
        "call-vot-data-failed"
}
