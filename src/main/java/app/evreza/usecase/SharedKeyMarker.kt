/*
 * Marker for shared key states; the default check returns isIdle alone.
 */
package app.evreza.usecase

import oneapp.domain.internal.bases.usecase.UseCaseState

interface SharedKeyMarker : UseCaseState {
    object SharedKeyMarkerDefaults {
        fun isDefaultState(marker: SharedKeyMarker): Boolean = marker.isIdle
    }
}
