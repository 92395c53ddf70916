/*
 * Wraps a Boolean resource from a worker source in a sync result aggregator, passing it on without
 * inspecting it.
 */
package oneapp.data.evreza

import evreza.aggregator.ObserveEvreZaSyncResultAggregator
import oneapp.domain.internal.bases.source.Resource

internal class ObserveSyncAllKeys {

    suspend operator fun invoke(workerSource: Resource<Boolean>): ObserveEvreZaSyncResultAggregator {
        return ObserveEvreZaSyncResultAggregator(workerSource)
    }

}
