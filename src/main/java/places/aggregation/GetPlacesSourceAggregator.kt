/*
 * Wraps the Resource from an autocomplete search. collectSources passes that one resource to the
 * inherited filterAggregators and returns the Resource.Error list it gives back.
 */
package places.aggregation

import app.aggregation.SourceActionAggregator
import app.place.AutocompletePrediction
import oneapp.domain.internal.bases.source.Resource

data class GetPlacesSourceAggregator(
    val sourceData: Resource<List<AutocompletePrediction>>
): SourceActionAggregator() {
    override fun collectSources(): List<Resource.Error<*>> =
        filterAggregators(sourceData)
}
