package oneapp.usecases.evreza

import evreza.aggregator.GetEvreZaInfoAggregator
import kotlinx.coroutines.flow.FlowCollector
import oneapp.domain.internal.bases.source.Resource

/**
 * Filters: only emit when the source is SuccessEmpty (key removed successfully).
 */
internal class KeyRemovedFilterCollector(
    private val downstream: FlowCollector<GetEvreZaInfoAggregator>,
) : FlowCollector<GetEvreZaInfoAggregator> {
    override suspend fun emit(value: GetEvreZaInfoAggregator) {
        // Every other Resource type, errors included, is dropped, so a failed removal produces no
        // emission downstream.
        if (value.sdkSource is Resource.SuccessEmpty) {
            downstream.emit(value)
        }
    }
}
