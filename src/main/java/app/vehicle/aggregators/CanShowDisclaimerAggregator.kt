/*
 * Exposes the locally stored disclaimer result publicly and passes that single local source to the
 * aggregation base.
 */
package app.vehicle.aggregators

import app.aggregation.SourceActionAggregator
import oneapp.domain.dto.vehicle.remote.RemoteFeatureDisclaimer
import oneapp.domain.internal.bases.source.Resource

data class CanShowDisclaimerAggregator(
    val localSource: Resource<RemoteFeatureDisclaimer>,
) : SourceActionAggregator() {
    override fun collectSources() = filterAggregators(
        localSource,
    )
}
