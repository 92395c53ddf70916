/*
 * Singleton FailureReason with a fixed id for failed vehicle status retrieval.
 */
package errorcodes

import app.screen.FailureReason

object GetVehicleStatusFailed: FailureReason {
    override val id: String =
        "get-vehicle-status-failed"
}
