/*
 * Holds the locally sourced IDP details resource, whose data may be null, and gathers its errors
 * through the inherited filterAggregators.
 */
package aggregate

import app.aggregation.SourceActionAggregator
import identity.data.IDPDetailsData
import oneapp.domain.internal.bases.source.Resource

data class GetIDPDataAggregator(
    val localSource: Resource<IDPDetailsData?>
) : SourceActionAggregator() {
    override fun collectSources(): List<Resource.Error<*>> =
        filterAggregators(localSource)
}
