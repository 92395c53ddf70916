/*
 * Pairs each EV/PHEV status resource from upstream with a fixed resource given at construction,
 * with the fixed one first.
 */
package oneapp.data.vehicle.remote

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import oneapp.domain.dto.vehicle.remote.EvPhevStatus
import oneapp.domain.internal.bases.source.Resource

class EvPhevStatusPairFlow(
        private val upstream: Flow<Resource<EvPhevStatus>>,
        private val value: Resource<EvPhevStatus>
) : Flow<Pair<Resource<EvPhevStatus>, Resource<EvPhevStatus>>> {
    override suspend fun collect(collector: FlowCollector<Pair<Resource<EvPhevStatus>, Resource<EvPhevStatus>>>) {
        // Each upstream item yields exactly one pair, and upstream completion and errors pass
        // straight through.
        return upstream.map { value to it }.collect(collector)
    }
}
