/*
 * Tracks for each user whether the rewards welcome dialog was shown, by reading that user's row
 * and writing one built from the user id.
 */
package oneapp.framework.db.wrapper

import oneapp.framework.db.DBLock
import oneapp.framework.db.daos.rewards.RewardsWelcomeDAO
import oneapp.framework.db.entities.rewards.RewardsWelcomeEntity

class RewardsWelcomeDAOWrapper(lock: DBLock) :
    BaseDAOWrapper<RewardsWelcomeEntity, RewardsWelcomeDAO>(lock) {

    /**
     * Null when the DAO returns no row for the user, so "no record" stays distinct from false.
     */
    suspend fun queryWelcomeDialogPresented(userGuid: String): Boolean? =
        dao.queryForUser(userGuid)?.welcomeDialogPresented

    suspend fun markWelcomeDialogPresented(userGuid: String) {
        dao.insertOrUpdate(RewardsWelcomeEntity(userGuid, true))
    }
}
