package app.map3

import app.map.marker.MapMarkerInfo
import app.poi.MapPoiInfo
import oneapp.domain.dto.map.MapLatLng
import oneapp.mapdata.layers.MapLayers

/**
 * What a click or long click on the map hit; listeners receive a list of these.
 */
sealed class MapObject {

    /**
     * A marker of the app, with the info it was added with.
     */
    data class Marker(val info: MapMarkerInfo) : MapObject()

    /**
     * A cluster of app markers, by the cluster_id of its feature.
     */
    data class ClusterItem(val clusterId: String) : MapObject()

    /**
     * A point of interest of the map's own layers.
     */
    data class Poi(val info: MapPoiInfo) : MapObject()

    /**
     * A feature of the map's own layers without an id.
     */
    data class Cluster(val layer: MapLayers, val position: MapLatLng) : MapObject()

    /**
     * The clicked location itself.
     */
    data class Position(val position: MapLatLng) : MapObject()
}
