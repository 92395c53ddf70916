/*
 * Snapshot of a rewards load: the errors, a loading flag and optional rewards data, with the same
 * rewards also returned as dataSource.
 */
package oneapp.usecases.rewards

import oneapp.domain.internal.bases.source.Resource
import remotedata.RemoteDataState
import io.RewardsData

data class GetRewardsState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    val rewards: RewardsData? = null
) : RemoteDataState {
    override val dataSource: RewardsData? get() = rewards
}
