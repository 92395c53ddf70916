/*
 * Holds the Resource<MelraNixTimeStamp> returned by getTimeStamp; collectSources passes that
 * single resource to the inherited filterAggregators and returns its error list.
 */
package app.mileage

import app.aggregation.SourceActionAggregator
import melranix.MelraNixTimeStamp
import oneapp.domain.internal.bases.source.Resource

data class GetMVTimeStampSourceAggregator(
    val sourceData: Resource<MelraNixTimeStamp>
) : SourceActionAggregator() {

    override fun collectSources(): List<Resource.Error<*>> {
        return filterAggregators(sourceData)
    }
}
