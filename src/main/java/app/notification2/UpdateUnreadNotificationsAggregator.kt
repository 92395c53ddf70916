/*
 * Wraps the Boolean resource returned by updateUnreadNotifications; the private source is seen
 * only by collectSources and data-class equality.
 */
package app.notification2

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource

data class UpdateUnreadNotificationsAggregator(
    private val localSource: Resource<Boolean>
) : SourceActionAggregator() {
    override fun collectSources(): List<Resource.Error<*>> {
        return filterAggregators(localSource)
    }
}
