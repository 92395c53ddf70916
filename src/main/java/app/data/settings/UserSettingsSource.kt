/*
 * Declares suspending calls to save user settings and to fetch them by id, each returning a
 * Resource.
 */
package app.data.settings

import usersettings.UserSettings
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source

interface UserSettingsSource : Source {
    suspend fun saveUserSettings(userSettings: UserSettings): Resource<Unit>
    suspend fun getUserSettings(id : String): Resource<UserSettings?>
}
