package oneapp.data.app

import app.domain.aggregators.GetLastKnownUserLocationAggregator
import app.domain.aggregators.LocationSource
import app.sources.MapSource

internal class UserLocationRepository(
    private val source: MapSource,
) : LocationSource {
    /**
     * Wraps whatever the map source returns in the location aggregator, unchanged.
     */
    override suspend fun getLastKnownUserLocation(): GetLastKnownUserLocationAggregator {
        val resource = source.getLocation()
        return GetLastKnownUserLocationAggregator(resource)
    }
}
