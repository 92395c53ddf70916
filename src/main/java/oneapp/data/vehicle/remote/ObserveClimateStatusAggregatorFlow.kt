package oneapp.data.vehicle.remote

import app.vehicle.aggregators.ObserveClimateStatusAggregator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import oneapp.domain.dto.vehicle.remote.ClimateStatus
import oneapp.domain.internal.bases.source.Resource

/**
 * value (the fetched climate status) is passed on unchanged as the remote source; every upstream
 * status yields exactly one aggregator.
 */
class ObserveClimateStatusAggregatorFlow(
        private val upstream: Flow<Resource<ClimateStatus>>,
        private val value: Resource<ClimateStatus>
) : Flow<ObserveClimateStatusAggregator> {
    override suspend fun collect(collector: FlowCollector<ObserveClimateStatusAggregator>) {
        return upstream.map { ObserveClimateStatusAggregator(it, value) }.collect(collector)
    }
}
