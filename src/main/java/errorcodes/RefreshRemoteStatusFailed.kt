/*
 * Singleton FailureReason with a fixed id for a failed remote status refresh.
 */
package errorcodes

import app.screen.FailureReason

object RefreshRemoteStatusFailed : FailureReason {
    override val id: String =
        "refresh-remote-status-failed"
}
