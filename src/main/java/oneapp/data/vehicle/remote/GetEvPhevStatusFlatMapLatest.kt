/*
 * Decides which stream is forwarded into the collector for one refresh result, always pairing that
 * refresh result with a status. invoke suspends until the chosen stream completes, so it stays
 * active for as long as the local observation runs.
 */
package oneapp.data.vehicle.remote

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import oneapp.domain.dto.vehicle.remote.EvPhevStatus
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource

class GetEvPhevStatusFlatMapLatest(
    private val repository: RemoteFeaturesRepository,
    private val vin: String
) {
    suspend operator fun invoke(collector: FlowCollector<Pair<Resource<EvPhevStatus>, Resource<EvPhevStatus>>>, enableRefreshResource: Resource<EvPhevStatus>) {
        if (enableRefreshResource is Resource.Error) {
            // A failed refresh is paired with an empty local result instead of observing the stored status
            collector.emitAll(
                flowOf(enableRefreshResource to Resource.SuccessEmpty<EvPhevStatus>(DataSource2.Local()))
            )
        } else {
            // Any non-error result, including an empty success, observes local storage for vin,
            // and each stored update is paired with the same refresh resource.
            collector.emitAll(
                repository.localSource
                    .observeEvPhevStatus(vin)
                    .map { enableRefreshResource to it }
            )
        }
    }
}
