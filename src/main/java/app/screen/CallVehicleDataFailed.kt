/*
 * Singleton failure reason that always reports the fixed id call-vehicle-data-failed.
 */
package app.screen

object CallVehicleDataFailed : FailureReason {
    override val id = "call-vehicle-data-failed"
}
