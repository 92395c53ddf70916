package oneapp.data.vehicle.remote

import app.vehicle.aggregators.ObserveClimateStatusAggregator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import oneapp.domain.dto.vehicle.remote.ClimateStatus
import oneapp.domain.internal.bases.source.Resource

/**
 * value may be null and is passed on unchanged; every upstream status yields exactly one
 * aggregator.
 */
class ObserveClimateStatusAggregatorFlow(
        private val upstream: Flow<Resource<ClimateStatus>>,
        private val value: Resource<*>?
) : Flow<ObserveClimateStatusAggregator> {
    override suspend fun collect(collector: FlowCollector<ObserveClimateStatusAggregator>) {
        return upstream.map { ObserveClimateStatusAggregator(it, value) }.collect(collector)
    }
}
