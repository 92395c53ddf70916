/*
 * Marker state with no fields of its own; isDefaultState simply returns the marker's isIdle value.
 */
package app.evreza.usecase

import oneapp.domain.internal.bases.usecase.UseCaseState

interface EvreZaMarkerState : UseCaseState {
    object EvreZaMarkerStateDefaults {
        fun isDefaultState(marker: EvreZaMarkerState): Boolean = marker.isIdle
    }
}
