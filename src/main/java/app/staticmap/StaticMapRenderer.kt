package app.staticmap

import android.content.Context
import app.route.MapRoute
import oneapp.domain.dto.map.MapLatLng

interface StaticMapRenderer {

    /**
     * Location and resolution are optional, and the result may be null.
     */
    fun render(
        context: Context,
        markers: List<StaticMapMarker>,
        routes: List<MapRoute>,
        cameraLocation: MapLatLng?,
        cameraZoom: Double,
        customResolution: MapResolution?
    ): String?
}
