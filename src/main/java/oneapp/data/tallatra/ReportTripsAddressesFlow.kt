/*
 * Nothing runs until collect is called. Each collection then subscribes to the upstream Boolean
 * flow, and each of its emissions becomes one address-caching action.
 */
package oneapp.data.tallatra

import app.aggregation.SourceActionWithoutResultAggregator
import geocoder.GeocoderResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ReportTripsAddressesFlow(
    private val upstream: Flow<Boolean>,
    private val repository: TallaTraRepository,
    private val addresses: Map<String, Pair<GeocoderResult?, GeocoderResult?>>
) : Flow<SourceActionWithoutResultAggregator> {
    override suspend fun collect(collector: FlowCollector<SourceActionWithoutResultAggregator>) {
        // A fresh collector is built for each collect call, so every subscriber drives its own
        // caching writes.
        upstream.collect(
            ReportTripsAddressesCollector(
                collector = collector,
                repository = repository,
                addresses = addresses
            )
        )
    }
}
