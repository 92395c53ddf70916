/*
 * Holds odometer telemetry as an OdometerState; by default it has no errors, is not loading and
 * has no odometer details.
 */
package oneapp.usecases.dashboard

import dashboard.usecase.OdometerState
import oneapp.domain.dto.vehicle.OdometerDetails
import oneapp.domain.internal.bases.source.Resource

data class DashboardTelemetryUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    override val odometerDetails: OdometerDetails? = null,
    val phevStatus: Boolean = false,
    val batteryStatus: Boolean = false
) : OdometerState {
    /**
     * Both getters are recomputed on every read, so copy() with new phevStatus or batteryStatus
     * values changes isMetric and isAvailable.
     */
    override val isMetric: Boolean get() = phevStatus
    override val isAvailable: Boolean get() = batteryStatus
}
