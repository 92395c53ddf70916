/*
 * Wraps a terms-and-privacy resource with String content so the aggregation base class can gather
 * its errors through collectSources.
 */
package aggregators

import app.aggregation.SourceActionAggregator
import oneapp.domain.dto.reaceptterms.TermsPrivacy
import oneapp.domain.internal.bases.source.Resource

data class GetTermsPrivacyAggregator(
    val source: Resource<TermsPrivacy<String>>
) : SourceActionAggregator() {

    override fun collectSources(): List<Resource.Error<*>> {
        return filterAggregators(
            source
        )
    }
}
