/*
 * Forwards into the collector an aggregator flow that combines live local climate status for vin
 * with a given fetched climate status. invoke suspends until the local observation stream
 * completes and emits one aggregator per stored update.
 */
package oneapp.data.vehicle.remote

import app.vehicle.aggregators.ObserveClimateStatusAggregator
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import oneapp.domain.dto.vehicle.remote.ClimateStatus
import oneapp.domain.internal.bases.source.Resource

class ObserveClimateStatusFlatMapLatest(
        private val repository: RemoteFeaturesRepository,
        private val vin: String
) {
    suspend operator fun invoke(collector: FlowCollector<ObserveClimateStatusAggregator>, value: Resource<ClimateStatus>) {
        collector.emitAll(
                ObserveClimateStatusAggregatorFlow(
                        repository.localSource.observeClimateStatus(vin),
                        value
                )

        )
    }
}
