/*
 * Turns a flow of screen resources into a flow of screen aggregators. Each collect re-collects the
 * wrapped flow through EvreZaScreenCacheCollector, which wraps every emitted resource in turn.
 */
package oneapp.data.evreza

import evreza.aggregator.GetEvreZaScreenAggregator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import oneapp.domain.dto.evreza.EvreZaScreen
import oneapp.domain.internal.bases.source.Resource

internal class EvreZaScreenCacheFlow(private val downstream: Flow<Resource<EvreZaScreen>>) : Flow<GetEvreZaScreenAggregator> {

    override suspend fun collect(collector: FlowCollector<GetEvreZaScreenAggregator>) {
        downstream.collect(EvreZaScreenCacheCollector(collector))
    }

}
