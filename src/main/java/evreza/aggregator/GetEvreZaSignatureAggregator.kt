package evreza.aggregator

import app.aggregation.SourceActionAggregator
import java.security.Signature
import oneapp.domain.internal.bases.source.Resource

/**
 * Evaluates Security Signature Lock Aggregator for entire sources
 *
 * @property sdkSource source from sdk of type Security Signature
 * */
data class GetEvreZaSignatureAggregator(
    val sdkSource: Resource<Signature>,
) : SourceActionAggregator() {

    /**
     * The SDK signature resource is the only source whose error can appear in the result.
     */
    override fun collectSources() =
        filterAggregators(sdkSource)
}
