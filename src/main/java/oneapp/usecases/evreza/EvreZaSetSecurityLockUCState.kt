package oneapp.usecases.evreza

import oneapp.domain.internal.bases.source.Resource
import app.evreza.usecase.KeySharingState

/**
 * Use case state of setting the digital key security lock.
 */
data class EvreZaSetSecurityLockUCState(
    override val errors: List<Resource.Error<*>> = listOf(),
    override val isLoading: Boolean = false
) : KeySharingState
