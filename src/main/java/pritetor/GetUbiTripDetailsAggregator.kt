/*
 * Holds one UbiTrip Resource; collectSources passes only it to the inherited filterAggregators and
 * returns the result.
 */
package pritetor

import app.aggregation.SourceActionAggregator
import app.ubi.trips.UbiTrip
import oneapp.domain.internal.bases.source.Resource

data class GetUbiTripDetailsAggregator(
    val trip: Resource<UbiTrip>,
) : SourceActionAggregator() {

    override fun collectSources(): List<Resource.Error<*>> = filterAggregators(trip)
}
