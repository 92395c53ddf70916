/*
 * Declares circle drawing and clearing. Each area id gets its source and fill layer ids by suffix,
 * so "park" gives "park_source" and "park_fillLayer".
 */
package map.overlay

import map.area.MapAreaCircle

interface CircleOverlay {
    fun drawCircles(circles: List<MapAreaCircle>, belowLayerId: String?)
    fun clear()

    fun sourceId(areaId: String): String = "${areaId}_source"
    fun fillLayerId(areaId: String): String = "${areaId}_fillLayer"
}
