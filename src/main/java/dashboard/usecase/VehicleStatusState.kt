package dashboard.usecase

import oneapp.domain.internal.bases.usecase.UseCaseState
import app.vehicle.tire.TireStatus

/**
 * Holds a single non-null TireStatus value.
 */
interface VehicleStatusState : UseCaseState {
    val tireStatus: TireStatus
}
