/*
 * Immutable state for VehicleUseCase2 with errors, a loading flag and an optional vin that stays
 * null until supplied.
 */
package oneapp.usecases.vehicle

import oneapp.domain.internal.bases.source.Resource
import app.vehicle.VehicleUseCase2

data class VehicleAssociationUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    override val vin: String? = null
) : VehicleUseCase2
