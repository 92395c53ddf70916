/*
 * Wraps the Resource<Boolean> from saveTimeStamp and returns the inherited filterAggregators
 * result for it as the error list.
 */
package app.mileage

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource

data class SaveMVTimeStampSourceAggregator(

    val sourceData: Resource<Boolean>

) : SourceActionAggregator() {

    override fun collectSources(): List<Resource.Error<*>> {
        return filterAggregators(sourceData)
    }
}
