package evreza.aggregator

import app.aggregation.SourceActionAggregator
import oneapp.domain.dto.evreza.EvreZaInfo
import oneapp.domain.dto.evreza.EvreZaInfoBase
import oneapp.domain.internal.bases.source.Resource

/**
 * Information Get Digital Key Aggregator for entire sources
 *
 * @property localSource source from local of type Digital Key Info
 * @property sdkSource source from sdk of type Digital Key Info
 * */
data class GetEvreZaInfoAggregator(
    val localSource: Resource<EvreZaInfoBase>,
    val sdkSource: Resource<EvreZaInfo>,
) : SourceActionAggregator() {

    /**
     * Both sources are checked, so an error from either the local or the SDK source appears in the
     * returned error list.
     */
    override fun collectSources() =
        filterAggregators(localSource, sdkSource)
}
