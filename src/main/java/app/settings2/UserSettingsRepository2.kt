/*
 * Declares suspending calls that take user settings or find them by id, each returning an
 * aggregator.
 */
package app.settings2

import usersettings.UserSettings

interface UserSettingsRepository2 {

    suspend fun fromUserSettings(userSettings: UserSettings): app.aggregation.UnitResultAggregator
    suspend fun findById(id: String): GetUserSettingsAggregator
}
