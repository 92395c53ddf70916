/*
 * Wraps the MarkAllAsReadRequest emitted by observeUnreadNotifications; its public source lets
 * callers reuse the request, which updateUnreadNotifications takes as input.
 */
package app.notification2

import app.aggregation.SourceActionAggregator
import app.notification.MarkAllAsReadRequest
import oneapp.domain.internal.bases.source.Resource

data class UnreadNotificationsAggregator(
    val localSource: Resource<MarkAllAsReadRequest>
) : SourceActionAggregator() {
    override fun collectSources(): List<Resource.Error<*>> {
        return filterAggregators(localSource)
    }
}
