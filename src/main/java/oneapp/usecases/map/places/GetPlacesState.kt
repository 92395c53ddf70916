package oneapp.usecases.map.places

import app.place.AutocompletePrediction
import app.search4.ItemsUseCase
import oneapp.domain.internal.bases.source.Resource

/**
 * Immutable snapshot of a search; the defaults describe an idle state with no items or errors.
 */
data class GetPlacesState(
    private val errors: List<Resource.Error<*>> = emptyList(),
    private val isLoading: Boolean = false,
    private val predictions: List<AutocompletePrediction> = emptyList(),
) : ItemsUseCase {

    override fun getItems(): List<AutocompletePrediction> {
        return predictions
    }

    override fun getErrors(): List<Resource.Error<*>> {
        return errors
    }

    override fun isLoading(): Boolean {
        return isLoading
    }
}
