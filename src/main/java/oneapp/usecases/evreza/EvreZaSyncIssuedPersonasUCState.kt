/*
 * Use-case state with only an error list and loading flag, idle by default.
 */
package oneapp.usecases.evreza

import app.evreza.usecase.KeyStateFlag2
import oneapp.domain.internal.bases.source.Resource

data class EvreZaSyncIssuedPersonasUCState(
    override val errors: List<Resource.Error<*>> = emptyList(), override val isLoading: Boolean = false
) : KeyStateFlag2
