/*
 * Wraps a single vehicle search Resource; collectSources passes it to filterAggregators and
 * returns the resulting error list.
 */
package vehicle.aggregator

import app.aggregation.SourceActionAggregator
import oneapp.domain.dto.vehicle.SearchVehicle
import oneapp.domain.internal.bases.source.Resource

data class SearchVehicleAggregator(
    val source: Resource<SearchVehicle>
) : SourceActionAggregator() {
    override fun collectSources(): List<Resource.Error<*>> {
        return filterAggregators(source)
    }

}
