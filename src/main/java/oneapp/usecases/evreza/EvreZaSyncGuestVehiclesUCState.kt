/*
 * Guest vehicle list state with errors and a loading flag, whose defaults are empty lists and
 * false.
 */
package oneapp.usecases.evreza

import oneapp.domain.dto.evreza.EvreZaGuestVehicle
import oneapp.domain.internal.bases.source.Resource
import app.evreza.usecase.KeyListState

data class EvreZaSyncGuestVehiclesUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    val guestVehicles: List<EvreZaGuestVehicle> = emptyList(),
) : KeyListState {
    /**
     * Returns the guestVehicles list itself, so keys always matches that field.
     */
    override val keys: List<EvreZaGuestVehicle> get() = guestVehicles
}
