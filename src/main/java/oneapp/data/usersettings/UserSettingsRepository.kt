/*
 * Forwards user settings saves and lookups to a UserSettingsSource, wrapping each raw result in an
 * aggregator; it keeps no state of its own.
 */
package oneapp.data.usersettings

import app.aggregation.UnitResultAggregator
import app.settings2.GetUserSettingsAggregator
import app.settings2.UserSettingsRepository2
import usersettings.UserSettings
import app.data.settings.UserSettingsSource

class UserSettingsRepository(
    private val userSettingsSource: UserSettingsSource
) : UserSettingsRepository2 {

    /**
     * Saves the given settings through the source rather than building anything from them.
     */
    override suspend fun fromUserSettings(userSettings: UserSettings): UnitResultAggregator {
        return UnitResultAggregator(userSettingsSource.saveUserSettings(userSettings))
    }

    override suspend fun findById(id: String): GetUserSettingsAggregator {
        return GetUserSettingsAggregator(userSettingsSource.getUserSettings(id))
    }
}
