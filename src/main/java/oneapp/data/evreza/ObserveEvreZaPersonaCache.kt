/*
 * Wraps a resource holding a cached persona list in a persona data aggregator, passing the
 * resource on without inspecting it.
 */
package oneapp.data.evreza

import evreza.aggregator.GetEvreZaPersonaDataAggregator
import oneapp.domain.dto.evreza.EvreZaPersona
import oneapp.domain.internal.bases.source.Resource

internal class ObserveEvreZaPersonaCache {

    suspend operator fun invoke(localSource: Resource<List<EvreZaPersona>>): GetEvreZaPersonaDataAggregator {
        return GetEvreZaPersonaDataAggregator(localSource)
    }

}
