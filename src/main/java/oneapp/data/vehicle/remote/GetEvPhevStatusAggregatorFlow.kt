/*
 * Converts each pair from upstream into a GetEvPhevStatusAggregator, one aggregator per pair, in
 * the same order.
 */
package oneapp.data.vehicle.remote

import app.vehicle.aggregators.GetEvPhevStatusAggregator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import oneapp.domain.dto.vehicle.remote.EvPhevStatus
import oneapp.domain.internal.bases.source.Resource

class GetEvPhevStatusAggregatorFlow(
    private val upstream: Flow<Pair<Resource<EvPhevStatus>, Resource<EvPhevStatus>>>,
) : Flow<GetEvPhevStatusAggregator> {
    override suspend fun collect(collector: FlowCollector<GetEvPhevStatusAggregator>) {
        // The first element is taken as the refresh result and the second as the status, so
        // producers must keep that order or the aggregator's arguments swap.
        return upstream.map { (enableRefreshResource, getStatusResource) ->
            GetEvPhevStatusAggregator(enableRefreshResource, getStatusResource)
        }.collect(collector)
    }
}
