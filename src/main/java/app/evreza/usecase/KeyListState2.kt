/*
 * State holding a list of guest vehicles, with active and shared flags.
 */
package app.evreza.usecase

import oneapp.domain.dto.evreza.EvreZaGuestVehicle
import oneapp.domain.internal.bases.usecase.UseCaseState

interface KeyListState2 : UseCaseState {
    val keys: List<EvreZaGuestVehicle>
    val isActive: Boolean
    val isShared: Boolean
}
