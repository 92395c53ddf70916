// Stand-in for Mapbox Maps: camera values (center, zoom, padding) and screen geometry.
package com.mapbox.maps

import com.mapbox.geojson.Point

class EdgeInsets(val top: Double, val left: Double, val bottom: Double, val right: Double)

class ScreenCoordinate(val x: Double, val y: Double)

/** A camera change; unset values keep the current camera's. */
class CameraOptions private constructor(val center: Point?, val zoom: Double?, val padding: EdgeInsets?) {
    class Builder {
        private var center: Point? = null
        private var zoom: Double? = null
        private var padding: EdgeInsets? = null

        fun center(center: Point?): Builder = apply { this.center = center }
        fun zoom(zoom: Double?): Builder = apply { this.zoom = zoom }
        fun padding(padding: EdgeInsets?): Builder = apply { this.padding = padding }
        /**
         * Only center, zoom and padding can be set; the library's builder also sets bearing, pitch
         * and anchor.
         */
        fun build(): CameraOptions = CameraOptions(center, zoom, padding)
    }
}

class CameraState(val center: Point, val padding: EdgeInsets, val zoom: Double)

class CoordinateBounds(val southwest: Point, val northeast: Point) {
    fun southeast(): Point = Point.fromLngLat(northeast.longitude(), southwest.latitude())
    fun northwest(): Point = Point.fromLngLat(southwest.longitude(), northeast.latitude())
}
