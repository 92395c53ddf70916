/*
 * Marker state for keys; the default check reads only its isIdle flag.
 */
package app.evreza.usecase

import oneapp.domain.internal.bases.usecase.UseCaseState

interface KeyMarker : UseCaseState {
    object KeyMarkerDefaults {
        fun isDefaultState(marker: KeyMarker): Boolean = marker.isIdle
    }
}
