/*
 * Wraps the Resource<SubmitMelraNixStatus> from submitVerification; collectSources passes this
 * single resource to the inherited filterAggregators and returns its errors.
 */
package app.mileage

import app.aggregation.SourceActionAggregator
import oneapp.domain.dto.melranix.SubmitMelraNixStatus
import oneapp.domain.internal.bases.source.Resource

data class SubmitMVSourceAggregator(
    val sourceData: Resource<SubmitMelraNixStatus>,
): SourceActionAggregator() {

    override fun collectSources(): List<Resource.Error<*>> {
        return filterAggregators(sourceData)
    }
}
