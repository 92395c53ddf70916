package usecases

import oneapp.domain.dto.vehicle.Vehicle2
import oneapp.domain.internal.bases.usecase.UseCaseState

/**
 * The support items state: the vehicles and which support entries are enabled; loading and errors
 * come from UseCaseState.
 */
interface VehicleListState : UseCaseState {

    fun getVehicles(): List<Vehicle2>

    fun isRoadsideAssistanceEnabled(): Boolean

    fun isSupportFormEnabled(): Boolean

    fun isContactUsEnabled(): Boolean

}
