package evreza.aggregator

import app.aggregation.SourceActionAggregator
import oneapp.domain.dto.evreza.EvreZaPersona
import oneapp.domain.internal.bases.source.Resource

/**
 * Evaluates Persona Data Aggregator for entire sources
 * @property localSource source from local of type Digital Key Persona
 * */
data class GetEvreZaPersonaDataAggregator(
    val localSource: Resource<List<EvreZaPersona>>,
) : SourceActionAggregator() {

    /**
     * Only the local persona list is checked, so its error is the only one reported.
     */
    override fun collectSources() =
        filterAggregators(localSource)
}
