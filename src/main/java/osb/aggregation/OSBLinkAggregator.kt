/*
 * Wraps one remote string resource; collectSources returns the error list that filterAggregators
 * derives from that single source.
 */
package osb.aggregation

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource

data class OSBLinkAggregator(val remoteSource: Resource<String>) : SourceActionAggregator() {

    override fun collectSources(): List<Resource.Error<*>> {
        return filterAggregators(remoteSource)
    }
}
