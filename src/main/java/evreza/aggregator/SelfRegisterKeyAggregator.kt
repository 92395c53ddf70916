package evreza.aggregator

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource

/**
 * Self Register Key
 *
 * @property remoteSource success/failure of operation
 */
data class SelfRegisterKeyAggregator(
    private val remoteSource: Resource<Boolean>,
) : SourceActionAggregator() {


    /**
     * The remote Boolean result is the only source whose error can be reported.
     */
    override fun collectSources() =
        filterAggregators(remoteSource)
}
