package remote.usecase

import oneapp.domain.internal.bases.usecase.UseCaseState

/**
 * Both the show flag and the selected vehicle's VIN are non-null.
 */
interface RemoteStatusState : UseCaseState {
    val canShow: Boolean
    val selectedVehicleVin: String
}
