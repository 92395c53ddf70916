/*
 * Holds the error list and loading flag reported while a trip category changes.
 */
package oneapp.usecases.tallatra

import bratenia.TripSummary
import oneapp.domain.internal.bases.source.Resource

data class ChangeTripCategoryState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false
) : TripSummary
