/*
 * Wraps one remote OSBSliderData resource; collectSources returns the Resource.Error list that
 * filterAggregators derives from that single source.
 */
package osb.aggregation

import app.aggregation.SourceActionAggregator
import oneapp.domain.dto.osb.OSBSliderData
import oneapp.domain.internal.bases.source.Resource

data class OSBSliderDataAggregator(val remoteSource: Resource<OSBSliderData>) : SourceActionAggregator() {

    override fun collectSources(): List<Resource.Error<*>> {
        return filterAggregators(remoteSource)
    }
}
