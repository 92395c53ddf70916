/*
 * Wraps a Boolean worker resource in the same sync result aggregator type that ObserveSyncAllKeys
 * returns, without inspecting it.
 */
package oneapp.data.evreza

import evreza.aggregator.ObserveEvreZaSyncResultAggregator
import oneapp.domain.internal.bases.source.Resource

internal class ObserveSyncAssetData {

    suspend operator fun invoke(workerSource: Resource<Boolean>): ObserveEvreZaSyncResultAggregator {
        return ObserveEvreZaSyncResultAggregator(workerSource)
    }

}
