/*
 * Immutable value for one map item: a numeric ID, its MapLayers layer, a MapLatLng position and
 * two name values, with data-class equality over all five fields.
 */
package app.poi

import app.domain.map.PoiLocalName
import app.domain.map.PoiName
import oneapp.domain.dto.map.MapLatLng
import oneapp.mapdata.layers.MapLayers

data class MapPoiInfo(
    val id: Long,
    val layer: MapLayers,
    val location: MapLatLng,
    val name: PoiName,
    val localName: PoiLocalName
)
