package oneapp.usecases.vehicle

import oneapp.domain.internal.bases.source.Resource
import vehiclestate.VehicleVinProvider

/**
 * Defaults describe an idle state with no errors and no VIN.
 */
data class VehicleAssociationUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    override val vin: String? = null
) : VehicleVinProvider
