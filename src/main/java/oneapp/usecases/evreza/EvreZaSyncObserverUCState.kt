/*
 * Use-case state with errors, a loading flag and a syncFinished flag, all empty or false by
 * default.
 */
package oneapp.usecases.evreza

import app.evreza.usecase.KeyStateFlag3
import oneapp.domain.internal.bases.source.Resource

data class EvreZaSyncObserverUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    val syncFinished: Boolean = false
) : KeyStateFlag3
