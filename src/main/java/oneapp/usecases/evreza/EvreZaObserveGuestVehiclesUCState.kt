package oneapp.usecases.evreza

import app.evreza.usecase.KeyListState3
import oneapp.domain.dto.evreza.EvreZaGuestVehicle
import oneapp.domain.internal.bases.source.Resource

data class EvreZaObserveGuestVehiclesUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    private val guestVehicles: List<EvreZaGuestVehicle> = emptyList()
) : KeyListState3 {
    /**
     * Returns guestVehicles as held, an empty list by default, and copy() keeps that same
     * reference.
     */
    override val keyList: List<EvreZaGuestVehicle>
        get() = guestVehicles

}
