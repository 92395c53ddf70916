/*
 * Wraps the privacy-mode resource from an update; collectSources passes it to the inherited
 * filterAggregators, which yields error resources.
 */
package app.privacy

import app.aggregation.SourceActionAggregator
import oneapp.domain.dto.vehicle.PrivacyMode
import oneapp.domain.internal.bases.source.Resource

data class SetPrivacyInfoAggregator(
    val privacySource: Resource<PrivacyMode>
) : SourceActionAggregator() {
    override fun collectSources(): List<Resource.Error<*>> {
        return filterAggregators(privacySource)
    }
}
