package app.evreza.usecase

import oneapp.domain.internal.bases.usecase.UseCaseState

interface RemoteSharingState : UseCaseState {
    val isSharingEnabled: Boolean

    object RemoteSharingDefaults {
        /**
         * Reads hasError only. isIdle and isSharingEnabled are not consulted.
         */
        fun hasDefaultErrors(marker: RemoteSharingState): Boolean = marker.hasError()
        fun isDefaultState(marker: RemoteSharingState): Boolean = marker.isIdle
    }
}
