/*
 * Fetches one user-settings entity by its string ID. The DAO's nullable result is passed back
 * unchanged, so callers must handle the missing case.
 */
package oneapp.framework.db.wrapper

import oneapp.framework.db.DBLock
import oneapp.framework.db.daos.usersettings.UserSettingsDAO
import oneapp.framework.db.entities.usersettings.UserSettingsEntity

class UserSettingsWrapper(lock: DBLock) :
    BaseDAOWrapper<UserSettingsEntity, UserSettingsDAO>(lock) {
    suspend fun findSettingById(id: String): UserSettingsEntity? = dao.findById(id)
}
