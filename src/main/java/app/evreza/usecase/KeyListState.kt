package app.evreza.usecase

import oneapp.domain.dto.evreza.EvreZaGuestVehicle
import oneapp.domain.internal.bases.usecase.UseCaseState

/**
 * State holding the guest vehicle list as a read-only List.
 */
interface KeyListState : UseCaseState {
    val keys: List<EvreZaGuestVehicle>

    object KeyListStateDefaults {
        // Reads hasError alone. An empty keys list is not treated as an error.
        fun hasDefaultErrors(marker: KeyListState): Boolean = marker.hasError()
        fun isDefaultState(marker: KeyListState): Boolean = marker.isIdle
    }
}
