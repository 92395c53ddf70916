/*
 * Wraps a String Resource; collectSources checks only this source, returning the errors that
 * filterAggregators yields.
 */
package vehicle.aggregator

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource

data class VehicleAssociationAggregator(
    val data: Resource<String>
) : SourceActionAggregator() {
    override fun collectSources(): List<Resource.Error<*>> {
        return filterAggregators(data)
    }
}
