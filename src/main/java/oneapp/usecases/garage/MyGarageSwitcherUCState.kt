package oneapp.usecases.garage

import app.garage.usecase.VehicleStatusUseCase
import oneapp.domain.internal.bases.source.Resource

/**
 * Every field defaults to false or empty, so anything left unset reads as off and not loading.
 */
data class MyGarageSwitcherUCState(
    override val errors: List<Resource.Error<*>> = listOf(),
    override val isLoading: Boolean = false,
    override val canAddMoreVehicles: Boolean = false,
    override val isVOTEnabled: Boolean = false,
    override val isPrivorioEnabled: Boolean = false,
    override val isGuestSharingEvreZaEnabled: Boolean = false

) : VehicleStatusUseCase
