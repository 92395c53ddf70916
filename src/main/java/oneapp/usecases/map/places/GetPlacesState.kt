/*
 * Holds one emission of the place search: its errors, a loading flag, and the autocomplete
 * predictions, which are exposed read-only as items.
 */
package oneapp.usecases.map.places

import app.place.AutocompletePrediction
import app.search4.ItemsUseCase
import oneapp.domain.internal.bases.source.Resource

data class GetPlacesState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    private val predictions: List<AutocompletePrediction> = emptyList(),
) : ItemsUseCase {

    override val items: List<AutocompletePrediction>
        get() = predictions
}
