package evreza.aggregator

import app.aggregation.SourceActionAggregator
import oneapp.domain.dto.evreza.EvreZaPersonaGeneral
import oneapp.domain.internal.bases.source.Resource

/**
 * Evaluates Share Digital Key Aggregator for entire sources
 *
 * @property sdkSource source from SDK of type Digital Key Persona General
 * */
data class ShareEvreZaAggregator(
    val sdkSource: Resource<EvreZaPersonaGeneral>,
) : SourceActionAggregator() {


    /**
     * The SDK persona resource is the only source whose error can appear in the result.
     */
    override fun collectSources() =
        filterAggregators(sdkSource)
}
