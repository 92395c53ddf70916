/*
 * Immutable CompletionState with only collected errors and a loading flag; defaults mean no
 * errors, not loading.
 */
package oneapp.usecases.evreza

import oneapp.domain.internal.bases.source.Resource
import app.evreza.usecase.CompletionState

data class EvreZaDeactivateKeyUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false
) : CompletionState
