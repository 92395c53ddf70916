package app.evreza.usecase

import oneapp.domain.dto.evreza.EvreZaGuestVehicle
import oneapp.domain.internal.bases.usecase.UseCaseState

/**
 * State holding the guest vehicle list as a read-only List.
 */
interface KeyListState : UseCaseState {

    fun getKeyList(): List<EvreZaGuestVehicle>
}
