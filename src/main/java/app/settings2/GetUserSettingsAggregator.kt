/*
 * Wraps one lookup of user settings, which may be null, so the aggregation base can collect errors
 * from it.
 */
package app.settings2

import oneapp.domain.internal.bases.source.Resource
import usersettings.UserSettings

data class GetUserSettingsAggregator(val source: Resource<UserSettings?>) : app.aggregation.SourceActionAggregator() {
    override fun collectSources(): List<Resource.Error<*>> =
        filterAggregators(source)
}
