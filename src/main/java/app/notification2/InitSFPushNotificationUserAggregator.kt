/*
 * Wraps one Boolean resource as this aggregator's only source, so collectSources reports errors
 * for that source alone.
 */
package app.notification2

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource

data class InitSFPushNotificationUserAggregator(
    private val sdkSource: Resource<Boolean>,
) : SourceActionAggregator() {
    override fun collectSources(): List<Resource.Error<*>> {
        return filterAggregators(sdkSource)
    }
}
