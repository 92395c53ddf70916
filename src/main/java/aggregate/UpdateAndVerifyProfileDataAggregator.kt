/*
 * Holds the remote result of the profile update, nullable user details, and gathers errors from
 * that one resource through filterAggregators.
 */
package aggregate

import app.aggregation.SourceActionAggregator
import oneapp.domain.dto.user.UserDetails
import oneapp.domain.internal.bases.source.Resource

data class UpdateAndVerifyProfileDataAggregator (
    val remoteSource: Resource<UserDetails?>
) : SourceActionAggregator() {
    override fun collectSources(): List<Resource.Error<*>> =
        filterAggregators(remoteSource)
}
