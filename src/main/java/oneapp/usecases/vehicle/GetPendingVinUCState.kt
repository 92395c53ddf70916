/*
 * Immutable snapshot of errors, a loading flag and an optional pending vehicle registration
 * exposed as vehicle info, which defaults to null.
 */
package oneapp.usecases.vehicle

import app.vehicle.VehicleInfoProvider
import oneapp.domain.dto.vehicle.PendingVehicleRegistration
import oneapp.domain.internal.bases.source.Resource

data class GetPendingVinUCState(
    override val errors: List<Resource.Error<*>> = listOf(),
    override val isLoading: Boolean = false,
    override val vehicleInfo: PendingVehicleRegistration? = null,
) : VehicleInfoProvider
