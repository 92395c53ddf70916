/*
 * Wraps the Resource<Boolean> returned by deleteTimeStamp and returns the inherited
 * filterAggregators result for it as the error list.
 */
package app.mileage

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource

data class DeleteMVTimeStampSourceAggregator(

    val sourceData: Resource<Boolean>

) : SourceActionAggregator() {

    override fun collectSources(): List<Resource.Error<*>> {
        return filterAggregators(sourceData)
    }
}
