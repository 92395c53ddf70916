package oneapp.data.evreza

import evreza.aggregator.GetEvreZaScreenAggregator
import kotlinx.coroutines.flow.FlowCollector
import oneapp.domain.dto.evreza.EvreZaScreen
import oneapp.domain.internal.bases.source.Resource

internal class EvreZaScreenCacheCollector(private val downstream: FlowCollector<GetEvreZaScreenAggregator>) : FlowCollector<Resource<EvreZaScreen>> {

    // Wraps each upstream resource in a screen aggregator before passing it on.
    override suspend fun emit(value: Resource<EvreZaScreen>) {
        downstream.emit(GetEvreZaScreenAggregator(value))
    }

}
