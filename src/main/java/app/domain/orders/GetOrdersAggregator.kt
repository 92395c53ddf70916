/*
 * Wraps one resource holding a vehicle order list and passes it to the inherited
 * filterAggregators, which collects the error sources.
 */
package app.domain.orders

import app.aggregation.SourceActionAggregator
import oneapp.domain.dto.garage.OrdersList
import oneapp.domain.internal.bases.source.Resource

data class GetOrdersAggregator(
    val source: Resource<List<OrdersList.VOTVehicle>>,
) : SourceActionAggregator() {
    override fun collectSources(): List<Resource.Error<*>> {
        return filterAggregators(source)
    }
}
