/*
 * Turns a flow of command-status resources into a flow of GetRemoteCommandStatusAggregator values
 * by wrapping each upstream item as it arrives.
 */
package oneapp.data.vehicle.remote

import app.vehicle.aggregators.GetRemoteCommandStatusAggregator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import oneapp.domain.dto.vehicle.remote.AlviRaCommandMapWrapper
import oneapp.domain.internal.bases.source.Resource

internal class MappedCommandStatusFlow(
    private val source: Flow<Resource<AlviRaCommandMapWrapper>>,
) : Flow<GetRemoteCommandStatusAggregator> {
    override suspend fun collect(
        collector: FlowCollector<GetRemoteCommandStatusAggregator>,
    ) {
        // The source is collected afresh on each collect call, and each emit suspends until the
        // downstream collector has handled the item.
        source.collect { status ->
            collector.emit(GetRemoteCommandStatusAggregator(status))
        }
    }
}
