package oneapp.usecases.garage

import app.garage.usecase.VehicleStatusUseCase
import oneapp.domain.internal.bases.source.Resource

/**
 * Every field defaults to false or empty, so anything left unset reads as off and not loading.
 */
data class MyGarageSwitcherUCState(
    override val errors: List<Resource.Error<*>> = listOf(),
    override val isLoading: Boolean = false,
    val canAddMoreVehicles: Boolean = false,
    val isVOTEnabled: Boolean = false,
    val isPrivorioEnabled: Boolean = false,
    val isGuestSharingEvreZaEnabled: Boolean = false

) : VehicleStatusUseCase {
    // The garage screen reads the flags through VehicleStatusUseCase: the add-vehicle menu, the
    // purchased (order tracker) tab, the shared-keys tab and the wall-box tab.
    override fun isLocked(): Boolean = canAddMoreVehicles
    override fun isBlocked(): Boolean = isVOTEnabled
    override val isReady6: Boolean get() = isGuestSharingEvreZaEnabled
    override fun isOnline(): Boolean = isPrivorioEnabled
}
