package evreza.aggregator

import app.aggregation.SourceActionAggregator
import oneapp.domain.dto.evreza.EvreZaPersonaGeneral
import oneapp.domain.internal.bases.source.Resource

/**
 * Retrieve General Issue Personas
 *
 * @property sdkSource source from SDK of type EvreZaPersonaGenerals
 * */
data class GetIssuedPersonasGeneralAggregator(
    val sdkSource: Resource<List<EvreZaPersonaGeneral>>,
) : SourceActionAggregator() {

    /**
     * Only the SDK persona list is checked, so its error is the only one reported.
     */
    override fun collectSources() =
        filterAggregators(sdkSource)
}
