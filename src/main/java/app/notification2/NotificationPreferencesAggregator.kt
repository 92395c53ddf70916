package app.notification2

import app.aggregation.SourceActionAggregator
import app.notification.NotificationPreference
import oneapp.domain.internal.bases.source.Resource

/**
 * Wraps a list of notification preferences; NotificationRepository2 returns this same type from
 * both loadPreferences and savePreferences, so callers handle load and save results alike.
 */
data class NotificationPreferencesAggregator(
    val remoteSource: Resource<List<NotificationPreference>>
) : SourceActionAggregator() {
    override fun collectSources(): List<Resource.Error<*>> {
        return filterAggregators(remoteSource)
    }
}
