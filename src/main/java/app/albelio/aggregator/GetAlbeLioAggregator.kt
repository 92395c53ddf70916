/*
 * Carries the Resource holding Locations from getAlbeLio and gives it to filterAggregators as its
 * only source.
 */
package app.albelio.aggregator

import app.aggregation.SourceActionAggregator
import locations.Locations
import oneapp.domain.internal.bases.source.Resource

data class GetAlbeLioAggregator(
    val locations: Resource<Locations>
) : SourceActionAggregator() {

    override fun collectSources() = filterAggregators(locations)
}
