package app.notification2

import app.aggregation.SourceActionAggregator
import app.notification.NotificationsForVin
import oneapp.domain.internal.bases.source.Resource

/**
 * Wraps the resource holding a list of NotificationsForVin; the source is public, so callers read
 * the loaded list directly while errors go through filterAggregators.
 */
data class NotificationHistoryAggregator(
    val remoteSource: Resource<List<NotificationsForVin>>
) : SourceActionAggregator() {
    override fun collectSources(): List<Resource.Error<*>> {
        return filterAggregators(remoteSource)
    }
}
