/*
 * Carries the result of loading notification banners; collectSources passes the remote resource to
 * the inherited filterAggregators and returns its list of Resource.Error values.
 */
package app.domain.notification

import app.aggregation.SourceActionAggregator
import app.banner3.NotificationBanner2
import oneapp.domain.internal.bases.source.Resource

data class GetNotificationBannersAggregator(
    val remoteSource: Resource<List<NotificationBanner2>?>,
) : SourceActionAggregator() {
    override fun collectSources(): List<Resource.Error<*>> = filterAggregators(remoteSource)
}
