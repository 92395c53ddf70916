/*
 * Looks up a layer or source on a Mapbox Style by id and narrows it to one concrete type with a
 * safe cast. It returns null and logs when the id is absent or the object has another type. The
 * helpers are independent of each other: the layer helpers log at error level under one tag, and
 * the source helper logs at warning level under another.
 */
package app.map.style

import com.mapbox.maps.MapboxLogger
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.generated.FillLayer
import com.mapbox.maps.extension.style.layers.generated.LineLayer
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.getSource

fun Style.getFillLayer(id: String): FillLayer? {
    // The as? cast makes a missing id and a layer of the wrong type look the same to the caller,
    // since both give null and the same log message.
    val layer = getLayer(id) as? FillLayer
    if (layer == null) {
        MapboxLogger.logE("Mbgl-LayerUtils", "Given layerId = $id is not requested type in Layer")
    }
    return layer
}

fun Style.getGeoJsonSource(id: String): GeoJsonSource? {
    val source = getSource(id) as? GeoJsonSource
    if (source == null) {
        MapboxLogger.logW("StyleSourcePlugin", "Given sourceId = $id is not requested type in getSourceAs.")
    }
    return source
}

fun Style.getLineLayer(id: String): LineLayer? {
    val layer = getLayer(id) as? LineLayer
    if (layer == null) {
        MapboxLogger.logE("Mbgl-LayerUtils", "Given layerId = $id is not requested type in Layer")
    }
    return layer
}

fun Style.getSymbolLayer(id: String): SymbolLayer? {
    val layer = getLayer(id) as? SymbolLayer
    if (layer == null) {
        MapboxLogger.logE("Mbgl-LayerUtils", "Given layerId = $id is not requested type in Layer")
    }
    return layer
}
