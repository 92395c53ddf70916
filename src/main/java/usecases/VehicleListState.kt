package usecases

import oneapp.domain.dto.vehicle.Vehicle2
import oneapp.domain.internal.bases.usecase.UseCaseState

/**
 * Loading, refreshing and offline are independent flags, so a state may set several together.
 */
interface VehicleListState : UseCaseState {

    fun isLoading(): Boolean

    fun isRefreshing(): Boolean

    fun isOffline(): Boolean

    fun vehicles(): List<Vehicle2>

}
