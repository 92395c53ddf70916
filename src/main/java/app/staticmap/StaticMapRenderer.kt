package app.staticmap

import android.content.Context
import app.route.MapRoute
import oneapp.domain.dto.map.MapLatLng

interface StaticMapRenderer {

    /**
     * Location is optional; the resolution is required and a URL is always returned.
     */
    fun render(
        context: Context,
        markers: List<StaticMapMarker>,
        routes: List<MapRoute>,
        cameraLocation: MapLatLng?,
        cameraZoom: Double,
        customResolution: MapResolution
    ): String
}
