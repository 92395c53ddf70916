/*
 * Converts between GeoJSON bounding boxes and bindgen LonLatBBox, mapping southwest to min and
 * northeast to max.
 */
package app.mapbox.ext

import com.mapbox.geojson.BoundingBox
import com.mapbox.search.internal.bindgen.LonLatBBox

fun BoundingBox.toLonLatBBox(): LonLatBBox {
    return LonLatBBox(southwest(), northeast())
}

fun LonLatBBox.toBoundingBox(): BoundingBox {
    return BoundingBox.fromPoints(min, max)
}
