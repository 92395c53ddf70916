/*
 * Holds the locally sourced user details resource, whose data may be null, and gathers its errors
 * through the inherited filterAggregators.
 */
package aggregate

import app.aggregation.SourceActionAggregator
import oneapp.domain.dto.user.UserDetails
import oneapp.domain.internal.bases.source.Resource

data class GetUserProfileAggregator (
    val localSource: Resource<UserDetails?>
) : SourceActionAggregator()  {
    override fun collectSources(): List<Resource.Error<*>> =
        filterAggregators(localSource)
}
