/*
 * Carries the Resource holding the list of recent LocationDetails and passes that one Resource to
 * filterAggregators.
 */
package app.albelio.aggregator

import app.aggregation.SourceActionAggregator
import locations.LocationDetails
import oneapp.domain.internal.bases.source.Resource

data class GetAlbeLioRecentsAggregator(
    val locations: Resource<List<LocationDetails>>
) : SourceActionAggregator() {

    override fun collectSources() = filterAggregators(locations)
}
