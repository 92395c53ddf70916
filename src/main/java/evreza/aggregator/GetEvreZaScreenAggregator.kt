package evreza.aggregator

import app.aggregation.SourceActionAggregator
import oneapp.domain.dto.evreza.EvreZaScreen
import oneapp.domain.internal.bases.source.Resource

/**
 * Evaluates Digital Key Screen Aggregator for entire sources
 *
 * @property evreZaScreen source from local of type Digital Key Screen
 * */
data class GetEvreZaScreenAggregator(
    val evreZaScreen: Resource<EvreZaScreen>,
) : SourceActionAggregator() {

    /**
     * The single local screen resource is the only source whose error can appear in the result.
     */
    override fun collectSources() =
        filterAggregators(evreZaScreen)
}
