/*
 * Holds the String user-name resource; collectSources passes that single resource to
 * filterAggregators to gather its errors.
 */
package aggregate

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource

data class UserNameAggregator (
    val userNameSourceData: Resource<String>
): SourceActionAggregator() {
    override fun collectSources(): List<Resource.Error<*>> {
        return filterAggregators(userNameSourceData)
    }
}
