/*
 * A cold flow that, on each collect, runs the upstream through a new KeyRemovedFilterCollector, so
 * only aggregators whose sdkSource is SuccessEmpty reach the collector.
 */
package oneapp.usecases.evreza

import evreza.aggregator.GetEvreZaInfoAggregator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow wrapper for key-removed filter.
 */
internal class KeyRemovedFilterFlow(
    private val upstream: Flow<GetEvreZaInfoAggregator>,
) : Flow<GetEvreZaInfoAggregator> {
    override suspend fun collect(collector: FlowCollector<GetEvreZaInfoAggregator>) {
        upstream.collect(KeyRemovedFilterCollector(collector))
    }
}
