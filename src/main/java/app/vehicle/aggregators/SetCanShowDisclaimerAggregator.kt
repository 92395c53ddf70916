/*
 * Wraps one local disclaimer resource so its errors are gathered through the base class's
 * filterAggregators.
 */
package app.vehicle.aggregators

import app.aggregation.SourceActionAggregator
import oneapp.domain.dto.vehicle.remote.RemoteFeatureDisclaimer
import oneapp.domain.internal.bases.source.Resource

/**
 * As a data class, two instances are equal when their wrapped resources are equal.
 */
data class SetCanShowDisclaimerAggregator(
    private val localSource: Resource<RemoteFeatureDisclaimer>
) : SourceActionAggregator() {

    override fun collectSources(): List<Resource.Error<*>> {
        return filterAggregators(localSource)
    }
}
