/*
 * Carries the Resource holding the saved LocationDetails and returns it through filterAggregators
 * as the only collected source.
 */
package app.albelio.aggregator

import app.aggregation.SourceActionAggregator
import locations.LocationDetails
import oneapp.domain.internal.bases.source.Resource

data class SaveMyDestinationAggregator(
    val location: Resource<LocationDetails>
) : SourceActionAggregator() {

    override fun collectSources() = filterAggregators(location)
}
