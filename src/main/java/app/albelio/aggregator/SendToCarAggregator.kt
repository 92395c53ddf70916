/*
 * Carries the Resource holding the LocationDetails sent to the car and hands it to
 * filterAggregators.
 */
package app.albelio.aggregator

import app.aggregation.SourceActionAggregator
import locations.LocationDetails
import oneapp.domain.internal.bases.source.Resource

data class SendToCarAggregator(
    val location: Resource<LocationDetails>
) : SourceActionAggregator() {

    override fun collectSources() = filterAggregators(location)
}
