/*
 * Fetches a driving route between two points from Mapbox Directions and turns the first route into
 * a distance and duration. MapBoxDirectionBuilder builds the request from the decoded token and
 * the maps URL of UrlProvider. The call is made synchronously on the IO dispatcher.
 */
package oneapp.mapboxdirections

import app.directions2.DistanceAndDuration
import app.directions2.RouteResult
import app.env.UrlProvider
import app.locale.StringCodec
import app.source.directions.DirectionsSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import oneapp.domain.dto.map.MapLatLng
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource

/**
 * Distance and duration of the first route Mapbox Directions returns; no route gives SuccessEmpty.
 */
class MapboxDirectionsSource(
    private val stringCodec: StringCodec,
    private val urlProvider: UrlProvider,
    private val mapBoxDirectionBuilder: MapBoxDirectionBuilder
) : DirectionsSource {

    override suspend fun getDirections(
        departure: MapLatLng,
        destination: MapLatLng
    ): Resource<DistanceAndDuration> = runSuspend(DataSource2.Remote()) {
        // executeCall blocks its thread, so it runs on the IO dispatcher and not in the caller's
        // context.
        val response = withContext(Dispatchers.IO) {
            mapBoxDirectionBuilder.build(
                accessToken = stringCodec.decode(ACCESS_TOKEN),
                baseUrl = urlProvider.mapsUrl,
                departure = departure,
                destination = destination
            ).executeCall()
        }
        // A missing body, a null route list or an empty one yields null here. For the first route,
        // a missing distance or duration becomes 0.0, and isSuccessful copies the HTTP outcome of
        // the call.
        response.body()?.routes()?.firstOrNull()?.let { route ->
            RouteResult(
                isSuccessful = response.isSuccessful,
                distanceInMeters = route.distance() ?: 0.0,
                durationTimeInSec = route.duration() ?: 0.0
            )
        }
    }

    /**
     * The token is kept encoded and passes through stringCodec.decode only when a request is
     * built.
     */
    companion object {
        // The same encoded token the static map URLs are built with.
        private const val ACCESS_TOKEN =
            "cGsuZXlWUMkea4suFnd2DhDZhUHRLULtF1egANjFuxQJLQScXoJnQTa6dTlUECEEgU91NLPGfzKTBHZiZZZnQFsCeNAsRz4EvEO5ZT3imH6wFKhsVR2xpAC2Q18FGByVYuH5U2DPsQCyN4Ba"
    }
}
