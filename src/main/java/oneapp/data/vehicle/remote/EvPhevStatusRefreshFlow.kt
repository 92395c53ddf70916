/*
 * Turns each upstream Boolean signal into an EV/PHEV status resource. The signal's value is
 * ignored; only the construction-time enableRefresh flag decides what is emitted. When it is set,
 * every signal starts a new remote fetch, and the fetched data is saved locally under vin. When it
 * is not set, an empty remote success is emitted without touching the repository.
 */
package oneapp.data.vehicle.remote

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import oneapp.domain.dto.vehicle.remote.EvPhevStatus
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource

class EvPhevStatusRefreshFlow(
    private val upstream: Flow<Boolean>,
    private val enableRefresh: Boolean,
    private val repository: RemoteFeaturesRepository,
    private val vin: String
) : Flow<Resource<EvPhevStatus>> {
    override suspend fun collect(collector: FlowCollector<Resource<EvPhevStatus>>) {
        return upstream.map { _ ->
            if (enableRefresh) {
                // The fetched status is stored before it is emitted
                repository.remoteSource.getEvPhevStatus()
                    .let {
                        repository.localSource.sendEvPhevStatus(vin, it.data)
                        return@map it
                    }
            } else
                Resource.SuccessEmpty<EvPhevStatus>(DataSource2.Remote())
        }.collect(collector)
    }
}
