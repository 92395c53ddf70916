/*
 * Immutable KeyStatusMarker state with a loading flag, errors and a public hasConditionsToSync
 * flag that defaults to false.
 */
package oneapp.usecases.evreza

import app.evreza.usecase.KeyStatusMarker
import oneapp.domain.internal.bases.source.Resource

data class EvreZaSyncAllKeysUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    val hasConditionsToSync: Boolean = false,
) : KeyStatusMarker
