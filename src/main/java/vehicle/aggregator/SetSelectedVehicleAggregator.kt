/*
 * Wraps one Boolean Resource from the local source, and collectSources returns whatever
 * filterAggregators yields for it.
 */
package vehicle.aggregator

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource

data class SetSelectedVehicleAggregator(
    val localSource: Resource<Boolean>
) : SourceActionAggregator() {
    override fun collectSources(): List<Resource.Error<*>> {
        return filterAggregators(localSource)
    }
}
