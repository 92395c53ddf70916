/*
 * Gathers lifecycle, configuration, camera, user-location and marker contracts into one interface
 * for a single map view. It adds setters that take whole lists of routes, circles, hidden POIs and
 * markers, and a setter for the interaction callback.
 */
package oneapp.mapdata.viewinterfaces

import app.poi.MapPoiInfo
import app.route.MapRoute
import app.map.MapCamera
import app.map.MarkerConfigurable
import app.map.UserLocationConfigurable
import oneapp.mapdata.listeners.MapInteractionCallback
import map.area.MapAreaCircle
import app.map.marker.MapMarkerInfo

/* ---------------------- Single Map View Interface ---------------------- */

interface IOAMapView : IMapLifeCycle, IMapConfiguration, MapCamera, UserLocationConfigurable,
    MarkerConfigurable {

    fun setRoutes2(routes: List<MapRoute>)

    fun setCircles2(circles: List<MapAreaCircle>)

    fun setHiddenPois(hiddenPois: List<MapPoiInfo>)

    /**
     * The callback parameter is nullable, so null is an accepted argument.
     */
    fun setMapListener(callback: MapInteractionCallback?)

    fun setMarkers(markers: List<MapMarkerInfo>)
}
