/*
 * Draws each map area circle as a filled polygon, with one GeoJSON source and one fill layer per
 * area id. drawCircles replaces the whole set of areas under a lock. refreshAreas then writes each
 * area's polygon into its source and rebuilds its fill layer. It also empties the sources and
 * removes the layers of areas that were drawn last time but are gone now. currentAreaIds carries
 * the drawn ids from one refresh to the next, and belowLayerId, set on each draw, anchors every
 * new layer.
 */
package map.overlay

import android.content.Context
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Polygon
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.addLayerBelow
import com.mapbox.maps.extension.style.layers.generated.fillLayer
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import geometry.circleCoordinates
import geometry.closeGeometry
import map.area.MapAreaCircle
import app.map.style.applyFillStyle
import app.map.style.getFillLayer
import app.map.style.getGeoJsonSource
import app.map.style.unitName
import oneapp.mapboxcore.ext.mapBoxPoint

class FillAreaOverlay(
    val style: Style,
    val context: Context) : CircleOverlay {

    private val lock = Any()
    val areasById = HashMap<String, MapAreaCircle>()
    private var currentAreaIds: Set<String> = emptySet()
    private var belowLayerId: String? = null

    override fun drawCircles(circles: List<MapAreaCircle>, belowLayerId: String?) {
        synchronized(lock){
            this.belowLayerId = belowLayerId
            areasById.clear()
            // If two circles share an id, the later one in the list wins.
            areasById.putAll(circles.map { it.id to it })
            refreshAreas()
        }
    }

    override fun clear() {
        synchronized(lock){
            // Takes down only the areas held now, and does so before the map is emptied, because
            // the ids come from its keys.
            removeAreas(areasById.keys)
            areasById.clear()
        }
    }

    /**
     * Empties the sources and removes the layers belonging to [areaIds].
     */
    private fun removeAreas(areaIds: Set<String>) {
        areaIds.forEach { id ->
            style.getGeoJsonSource(sourceId(id))?.apply {
                // The source is emptied rather than removed, so updateAreaSource finds it and
                // fills it again on a later draw.
                featureCollection(FeatureCollection.fromFeatures(emptyArray<Feature>()))
            }
            style.getFillLayer(fillLayerId(id))?.also { style.removeStyleLayer(it.layerId) }
        }
    }

    private fun updateArea(area: MapAreaCircle) {
        // The old layer is dropped and a new one is added so that a changed style takes effect.
        // With an anchor, each addLayerBelow puts the new layer directly under it, so areas later
        // in the loop end up above earlier ones.
        style.getFillLayer(fillLayerId(area.id))?.also { style.removeStyleLayer(it.layerId) }
        val areaLayer = fillLayer(fillLayerId(area.id), sourceId(area.id)){
            applyFillStyle(area.style, context)
        }
        val belowLayerId = belowLayerId
        if(belowLayerId != null){
            style.addLayerBelow(areaLayer, belowLayerId)
        } else style.addLayer(areaLayer)
    }

    private fun updateAreaSource(area: MapAreaCircle) {
        val polygon = style.getGeoJsonSource(sourceId(area.id))
            ?: geoJsonSource(sourceId(area.id))
                .also { style.addSource(it) }
        // Builds a polygon with one outer ring and no holes from points placed around the area's
        // center, at its radius and in its unit.
        val polygonGeoJson =  Polygon.fromOuterInner(LineString.fromLngLats(
            area.center.mapBoxPoint().circleCoordinates(area.radius, area.unit.unitName()).closeGeometry(false)))
        polygon.geometry(polygonGeoJson)
    }

    private fun refreshAreas() {
        val getNewestAreaIds = LinkedHashSet<String>()
        areasById.values.forEach { area ->
            updateAreaSource(area)
            updateArea(area)
            areasById[area.id] = area
            getNewestAreaIds.add(area.id)
        }
        // Example: if {a, b} were drawn last time and {b, c} now, only a is emptied and unlayered,
        // and {b, c} is kept for the next refresh.
        removeAreas(currentAreaIds - getNewestAreaIds)
        currentAreaIds = getNewestAreaIds
    }
}
