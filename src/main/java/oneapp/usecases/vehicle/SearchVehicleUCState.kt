/*
 * Immutable vehicle-search state for VehicleDetailsProvider; the defaults describe an idle result
 * with no errors and no vehicle details.
 */
package oneapp.usecases.vehicle

import oneapp.domain.dto.vehicle.SearchVehicle
import oneapp.domain.internal.bases.source.Resource
import app.vehicle.VehicleDetailsProvider

data class SearchVehicleUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    override val vehicleDetails: SearchVehicle? = null
) : VehicleDetailsProvider
