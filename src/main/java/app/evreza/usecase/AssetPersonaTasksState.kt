/*
 * Use-case state carrying a list of asset persona tasks; its helper counts a state as default
 * exactly when isIdle is true.
 */
package app.evreza.usecase

import oneapp.domain.dto.evreza.EvreZaAssetPersonaTask
import oneapp.domain.internal.bases.usecase.UseCaseState

interface AssetPersonaTasksState : UseCaseState {
    val assetPersonaTasks: List<EvreZaAssetPersonaTask>

    object AssetPersonaTasksDefaults {
        fun isDefaultState(marker: AssetPersonaTasksState): Boolean = marker.isIdle
    }
}
