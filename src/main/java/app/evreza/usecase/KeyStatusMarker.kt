/*
 * Status marker state; isDefaultState returns isIdle and nothing else.
 */
package app.evreza.usecase

import oneapp.domain.internal.bases.usecase.UseCaseState

interface KeyStatusMarker : UseCaseState {
    object KeyStatusMarkerDefaults {
        fun isDefaultState(marker: KeyStatusMarker): Boolean = marker.isIdle
    }
}
