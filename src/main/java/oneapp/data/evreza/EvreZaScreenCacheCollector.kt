package oneapp.data.evreza

import evreza.aggregator.GetEvreZaScreenAggregator
import kotlinx.coroutines.flow.FlowCollector
import oneapp.domain.internal.bases.source.Resource

internal class EvreZaScreenCacheCollector<T>(private val downstream: FlowCollector<GetEvreZaScreenAggregator>) : FlowCollector<T> {

    // Wraps each upstream resource in a screen aggregator before passing it on.
    override suspend fun emit(value: T) {
        // Upstream values must be Resource instances; anything else fails this cast with
        // ClassCastException.
        downstream.emit(GetEvreZaScreenAggregator(value as Resource<*>))
    }

}
