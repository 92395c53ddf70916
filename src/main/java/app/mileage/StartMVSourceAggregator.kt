/*
 * Wraps the Resource<Boolean> from startVerification; collectSources returns the inherited
 * filterAggregators result for that resource.
 */
package app.mileage

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource

data class StartMVSourceAggregator(

    val sourceData: Resource<Boolean>

) : SourceActionAggregator() {

    override fun collectSources(): List<Resource.Error<*>> {

        return filterAggregators(sourceData)
    }
}
