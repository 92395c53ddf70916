/*
 * Wraps the Resource<MelraNixStatus> from getState, exposing its errors by passing that one
 * resource to the inherited filterAggregators.
 */
package app.mileage

import app.aggregation.SourceActionAggregator
import melranix.MelraNixStatus
import oneapp.domain.internal.bases.source.Resource

data class MVStateSourceAggregator(
    val sourceData: Resource<MelraNixStatus>,
) : SourceActionAggregator() {

    override fun collectSources(): List<Resource.Error<*>> {
        return filterAggregators(sourceData)
    }
}
