/*
 * Adapts a map source to LocationSource: each request asks the source for its location and wraps
 * the returned resource in an aggregator unchanged.
 */
package oneapp.data.app

import app.domain.aggregators.GetLastKnowUserLocationAggregator
import app.domain.aggregators.LocationSource
import app.sources.MapSource

internal class UserLocationRepository(
    private val source: MapSource,
) : LocationSource {
    override suspend fun getLastKnownLocation(): GetLastKnowUserLocationAggregator {
        val resource = source.getLocation()
        return GetLastKnowUserLocationAggregator(resource)
    }
}
