/*
 * Immutable state carrying only errors and a loading flag through DestinationState.
 */
package oneapp.usecases.albelio

import fenrivan.DestinationState
import oneapp.domain.internal.bases.source.Resource

/**
 * Both default to empty and false.
 */
data class StoreRecentDestinationState(override val errors: List<Resource.Error<*>> = emptyList(),
                                       override val isLoading: Boolean = false) : DestinationState
