package oneapp.usecases.dashboard

import dashboardusecase.DashboardTelemetryState
import oneapp.domain.dto.vehicle.OdometerDetails
import oneapp.domain.internal.bases.source.Resource

/**
 * Defaults describe an idle state: no errors, no odometer data, both status flags false.
 */
data class DashboardTelemetryUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    override val odometerDetails: OdometerDetails? = null,
    override val phevStatus: Boolean = false,
    override val batteryStatus: Boolean = false
) : DashboardTelemetryState
