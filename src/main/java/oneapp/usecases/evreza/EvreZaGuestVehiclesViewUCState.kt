/*
 * Immutable view state for guest vehicles: enrollment, the vehicle list, setup and garage-error
 * flags, with three of them republished under the interface's generic names.
 */
package oneapp.usecases.evreza

import app.evreza.usecase.KeyListState2
import oneapp.domain.dto.evreza.EvreZaGuestVehicle
import oneapp.domain.internal.bases.source.Resource

data class EvreZaGuestVehiclesViewUCState (
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    val isEnrolled: Boolean = false,
    val guestVehicles: List<EvreZaGuestVehicle> = emptyList(),
    val isSetupComplete: Boolean = false,
    val isGarageError: Boolean = false
) : KeyListState2 {
    override val isActive get() = isEnrolled
    override val keys get() = guestVehicles
    override val isShared get() = isSetupComplete
}
