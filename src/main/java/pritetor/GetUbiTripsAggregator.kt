/*
 * Holds one UbiTripsPagination Resource; collectSources passes only that resource to the inherited
 * filterAggregators and returns its list.
 */
package pritetor

import app.aggregation.SourceActionAggregator
import app.ubi.trips.UbiTripsPagination
import oneapp.domain.internal.bases.source.Resource

data class GetUbiTripsAggregator(
    val ubiTrips: Resource<UbiTripsPagination>,
) : SourceActionAggregator() {

    override fun collectSources(): List<Resource.Error<*>> = filterAggregators(ubiTrips)
}
