package usecase.status

import oneapp.domain.internal.bases.usecase.UseCaseState
import vehicle.health.VehicleHealthStatus

/**
 * To be implemented by a data state implementation that the
 * [StatusUseCase] can return
 */
interface StatusResult : UseCaseState {

    /**
     * Vehicle health status
     */
    val status: VehicleHealthStatus?
}
