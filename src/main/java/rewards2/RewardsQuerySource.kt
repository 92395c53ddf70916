/*
 * Declares a suspending fetch of rewards data, wrapped in a Resource whose value may be null.
 */
package rewards2

import io.RewardsData

import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source

interface RewardsQuerySource : Source {
    suspend fun fetchRewards(): Resource<RewardsData?>
}
