/*
 * Wraps the outcome of snoozing a banner; the private remote resource reaches callers only through
 * collectSources and filterAggregators.
 */
package app.domain.notification

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource

data class SnoozeNotificationBannersAggregator(
    private val remoteSource: Resource<Boolean?>,
) : SourceActionAggregator() {

    override fun collectSources(): List<Resource.Error<*>> = filterAggregators(remoteSource)
}
