/*
 * Wraps the distance-and-duration resource from a directions lookup. collectSources passes only
 * that resource to filterAggregators and returns the resulting list of errors.
 */
package app.directions

import app.aggregation.SourceActionAggregator
import app.directions2.DistanceAndDuration
import oneapp.domain.internal.bases.source.Resource

data class GetDirectionsSourceAggregator(
    val sourceData: Resource<DistanceAndDuration>
) : SourceActionAggregator() {
    override fun collectSources(): List<Resource.Error<*>> {
        return filterAggregators(
            sourceData
        )
    }
}
