/*
 * Holds asset persona tasks, a loading flag and errors for AssetPersonaTasksState readers.
 */
package oneapp.usecases.evreza

import oneapp.domain.dto.evreza.EvreZaAssetPersonaTask
import oneapp.domain.internal.bases.source.Resource
import app.evreza.usecase.AssetPersonaTasksState

data class EvreZaGetSharedKeysState(
    override val assetPersonaTasks: List<EvreZaAssetPersonaTask> = emptyList(),
    val needSdkEnrollmentFirst: Boolean = false,
    override val isLoading: Boolean = false,
    override val errors: List<Resource.Error<*>> = emptyList(),
) : AssetPersonaTasksState
