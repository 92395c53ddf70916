/*
 * Use-case state holding just errors and a loading flag; defaults are empty and false.
 */
package oneapp.usecases.evreza

import app.evreza.usecase.KeyModeState
import oneapp.domain.internal.bases.source.Resource

data class EvreZaRemoteLockUnlockUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false
) : KeyModeState
