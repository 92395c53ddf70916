/*
 * Each upstream Boolean triggers caching of the held addresses map in the repository's local
 * source, and the outcome is emitted downstream as a SourceActionWithoutResultAggregator.
 */
package oneapp.data.tallatra

import app.aggregation.SourceActionWithoutResultAggregator
import geocoder.GeocoderResult
import kotlinx.coroutines.flow.FlowCollector

internal class ReportTripsAddressesCollector(
    private val collector: FlowCollector<SourceActionWithoutResultAggregator>,
    private val repository: TallaTraRepository,
    private val addresses: Map<String, Pair<GeocoderResult?, GeocoderResult?>>
) : FlowCollector<Boolean> {
    // The upstream value only triggers the update; it is not used.
    override suspend fun emit(value: Boolean) {
        val source = repository.localSource
        // The same map is written again on every upstream emission, so repeated triggers repeat
        // the write.
        val result = source.cacheAddresses(addresses = addresses)
        collector.emit(SourceActionWithoutResultAggregator(sourceData = result))
    }
}
