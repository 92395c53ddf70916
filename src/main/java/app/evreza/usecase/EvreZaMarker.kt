/*
 * Bare use-case state marker whose default check returns its isIdle flag unchanged.
 */
package app.evreza.usecase

import oneapp.domain.internal.bases.usecase.UseCaseState

interface EvreZaMarker : UseCaseState {
    object EvreZaMarkerDefaults {
        fun isDefaultState(marker: EvreZaMarker): Boolean = marker.isIdle
    }
}
