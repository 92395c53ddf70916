/*
 * Holds a product consent list resource; collectSources passes that single source to
 * filterAggregators and returns the resulting List<Resource.Error<*>>.
 */
package aggregators

import app.aggregation.SourceActionAggregator
import consent2.ProductConsentList
import oneapp.domain.internal.bases.source.Resource

data class TermsOfUseAndProductMappingAggregator(
    val source: Resource<ProductConsentList>
): SourceActionAggregator() {

    override fun collectSources(): List<Resource.Error<*>> {
        return filterAggregators(
            source
        )
    }
}
