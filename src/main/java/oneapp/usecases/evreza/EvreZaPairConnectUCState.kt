/*
 * Immutable PersonaState with only a loading flag and errors; it carries no result payload.
 */
package oneapp.usecases.evreza

import app.evreza.usecase.PersonaState
import oneapp.domain.internal.bases.source.Resource

data class EvreZaPairConnectUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
) : PersonaState
