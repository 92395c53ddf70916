/*
 * Keeps rewards locally in three DAO wrappers: the rewards record, its tasks, and a per-guid
 * welcome-dialog flag. fetchRewards rebuilds RewardsData from all three, redeemRewards replaces
 * the stored rewards and tasks, and isRewardRedeemed sets the flag fetchRewards reads.
 */
package oneapp.framework.sources.rewards

import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.framework.db.DatabaseObjectWrapper
import oneapp.framework.db.wrapper.RewardsTaskWrapper
import oneapp.framework.db.wrapper.RewardsWelcomeDAOWrapper
import oneapp.framework.db.wrapper.RewardsWrapper
import oneapp.framework.transformations.toRewards
import oneapp.framework.transformations.toRewardsEntity
import oneapp.framework.transformations.toRewardsTask
import oneapp.framework.transformations.toRewardsTaskEntity
import oneapp.utilsnative.extensions.isTrue
import io.RewardsData
import rewards2.RewardsSource

class RewardsRoomSource(
    private val rewardsDAO: RewardsWrapper,
    private val rewardsTaskDAO: RewardsTaskWrapper,
    private val rewardsWelcomeDAO: RewardsWelcomeDAOWrapper,
    private val databaseObjectWrapper: DatabaseObjectWrapper) : RewardsSource {

    override suspend fun fetchRewards(): Resource<RewardsData?> {
        return executeRequest(DataSource2.Local()) {
            val tasks = rewardsTaskDAO.findRewardsTasks().map { it.toRewardsTask() }
            val rewards = rewardsDAO.findRewards()

            // The flag is queried only when a stored rewards row with a guid exists; otherwise it
            // stays null and isTrue() turns it into false.
            val welcomeDialogPresented = rewards?.guid?.let {
                rewardsWelcomeDAO.queryWelcomeDialogPresented(it)
            }

            // With no stored rewards the result is null, even if tasks are stored.
            val result = rewards?.toRewards(tasks, welcomeDialogPresented.isTrue())

            return@executeRequest result
        }
    }

    override suspend fun redeemRewards(rewards: RewardsData): Resource<Boolean> {
        return executeRequest(DataSource2.Local()) {
            // Deletes and then inserts inside withDbTransaction, so rewards or tasks missing from
            // the new data are removed instead of merged.
            databaseObjectWrapper.withDbTransaction {
                rewardsDAO.deleteAllRewards()
                rewardsDAO.insertOrReplace(rewards.toRewardsEntity())
                rewardsTaskDAO.deleteAllRewardsTasks()
                rewardsTaskDAO.insertOrReplace(rewards.activities.map { it.toRewardsTaskEntity() })
            }
            return@executeRequest true
        }
    }

    override suspend fun isRewardRedeemed(guid: String): Resource<Boolean> {
        return executeRequest(DataSource2.Local()) {
            // Sets the welcome-dialog flag for guid and then reports true.
            rewardsWelcomeDAO.markWelcomeDialogPresented(guid)
            return@executeRequest true
        }
    }
}
