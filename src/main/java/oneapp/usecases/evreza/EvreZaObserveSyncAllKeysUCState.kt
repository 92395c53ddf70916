package oneapp.usecases.evreza

import oneapp.domain.internal.bases.source.Resource
import app.evreza.usecase.KeyState

/**
 * Digital key state model of syncing all keys.
 */
data class EvreZaObserveSyncAllKeysUCState(
    override val errors: List<Resource.Error<*>> = listOf(),
    override val isLoading: Boolean = false
) : KeyState
