/*
 * Builds what a marker layer needs from its GeoJSON sources and marker infos: icons with one per
 * id, the animations for each marker, and icons drawn from info-window views. The first two lists
 * are computed once, at construction. createMarkers needs a Context and builds new views and
 * bitmaps on every call.
 */
package marker.geojson

import android.content.Context
import app.map.marker.MapMarkerInfo
import app.map.marker.MarkerAnimation
import app.mapbox.ui.BitmapCapture
import app.mapbox.ui.MapboxInfoWindowFactory
import app.mapicon.MapIcon
import app.mapicon.MapIconSize

class MarkerLayerData(
    val geoJsons: List<MarkerGeoJson>,
    val markerInfo: List<MapMarkerInfo>
) {
    /**
     * distinctBy keeps the first icon seen for each id and drops later ones.
     */
    val markers = markerInfo.mapNotNull { it.icon }
        .distinctBy { it.id }

    /**
     * Keys each animation by its source id and marker id, so marker "m1" in source "a" yields
     * GeoJsonMarkerAnimation("a", "m1", animation). Features that resolve to NoAnimation are
     * dropped.
     */
    val animations = geoJsons.flatMap { geoJson ->
        geoJson.features.map {
            val animation = MarkerAnimation.fromName(
                it.properties.markerAnimation,
                it.properties.markerAnimationId
            )
            (geoJson.id to it.properties.markerId) to animation
        }
    }.filter { (_, animation) ->
        animation != MarkerAnimation.NoAnimation
    }.map { (ids, animation) ->
        GeoJsonMarkerAnimation(ids.first, ids.second, animation)
    }

    /**
     * Windows that share a windowId produce a single icon, built from the first one. Each icon's
     * fixed size equals the captured bitmap's pixel width and height.
     */
    fun createMarkers(context: Context): List<MapIcon> {
        return markerInfo
            .mapNotNull { it.markerInfoWindow }
            .distinctBy { it.windowId }
            .map {
                val infoView = MapboxInfoWindowFactory.createInfoWindow(
                    context,
                    it.text
                )
                val viewBitmap = BitmapCapture.capture(infoView)
                MapIcon.Builder(viewBitmap)
                    .setId(it.windowId)
                    .setSize(
                        MapIconSize.FixedSize(
                            viewBitmap.width.toFloat(),
                            viewBitmap.height.toFloat()
                        ).build()
                    )
                    .build()
            }
    }

    data class GeoJsonMarkerAnimation(
        val geoJsonId: String,
        val markerId: String,
        val markerAnimation: MarkerAnimation
    )
}
