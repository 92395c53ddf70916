/*
 * Adapts a local user-settings store to the settings source contract. Each call runs inside
 * executeRequest tagged as a local data source, turning stored entities into domain objects on
 * read and domain objects into entities on write.
 */
package oneapp.framework.sources.usersettings

import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.framework.db.wrapper.UserSettingsWrapper
import oneapp.framework.transformations.toDomain
import oneapp.framework.transformations.toEntity
import app.data.settings.UserSettingsSource
import usersettings.UserSettings

internal class UserSettingsRoomSource(
    private val userSettingsDAO: UserSettingsWrapper
) : UserSettingsSource {

    override suspend fun getUserSettings(id: String): Resource<UserSettings?> = executeRequest(DataSource2.Local()) {
        // The safe call yields null when no settings exist for the id, so the Resource wraps a
        // null value.
        userSettingsDAO.findSettingById(id)?.toDomain()
    }

    override suspend fun saveUserSettings(userSettings: UserSettings): Resource<Unit> = executeRequest(DataSource2.Local()) {
        userSettingsDAO.upsert(userSettings.toEntity())
    }
}
