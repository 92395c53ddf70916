/*
 * Holds one nullable Boolean resource from the SDK source; collectSources gathers its errors
 * through the inherited filterAggregators.
 */
package aggregate

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource

data class RefreshFRAccessTokenAggregator(val sdkSource: Resource<Boolean?>)
    : SourceActionAggregator() {

    override fun collectSources(): List<Resource.Error<*>> {
        return this.filterAggregators(sdkSource)
    }

}
