// Stand-in for Mapbox Maps plugins: the gestures settings (kept as given) and the map's click, long-click and move listeners.
package com.mapbox.maps.plugin.gestures

import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import java.util.concurrent.CopyOnWriteArrayList

fun interface OnMapClickListener {
    fun onMapClick(point: Point): Boolean
}

fun interface OnMapLongClickListener {
    fun onMapLongClick(point: Point): Boolean
}

interface OnMoveListener {
    fun onMoveBegin(detector: MoveGestureDetector)
    fun onMove(detector: MoveGestureDetector): Boolean
    fun onMoveEnd(detector: MoveGestureDetector)
}

class GesturesSettings {
    var rotateEnabled: Boolean = true
    var pinchToZoomEnabled: Boolean = true
    var scrollEnabled: Boolean = true
    var simultaneousRotateAndPinchToZoomEnabled: Boolean = true
    var pitchEnabled: Boolean = true
    var doubleTapToZoomInEnabled: Boolean = true
    var doubleTouchToZoomOutEnabled: Boolean = true
    var quickZoomEnabled: Boolean = true
    var pinchToZoomDecelerationEnabled: Boolean = true
    var rotateDecelerationEnabled: Boolean = true
    var scrollDecelerationEnabled: Boolean = true
    var pinchScrollEnabled: Boolean = true
}

class GesturesPlugin internal constructor() {
    val settings = GesturesSettings()
    internal val clickListeners = CopyOnWriteArrayList<OnMapClickListener>()
    internal val longClickListeners = CopyOnWriteArrayList<OnMapLongClickListener>()
    /**
     * Move listeners are only stored, and nothing here calls them, whereas Mapbox Maps calls
     * onMoveBegin, onMove and onMoveEnd as the user drags the map.
     */
    internal val moveListeners = CopyOnWriteArrayList<OnMoveListener>()

    fun updateSettings(block: GesturesSettings.() -> Unit) {
        settings.block()
    }

    /** Passes a tap at [point] to the click listeners, newest first, until one consumes it. */
    internal fun dispatchClick(point: Point) {
        clickListeners.reversed().firstOrNull { it.onMapClick(point) }
    }

    internal fun dispatchLongClick(point: Point) {
        longClickListeners.reversed().firstOrNull { it.onMapLongClick(point) }
    }
}

val MapView.gestures: GesturesPlugin get() = getMapboxMap().gesturesPlugin

fun MapboxMap.addOnMapClickListener(listener: OnMapClickListener) {
    gesturesPlugin.clickListeners.add(listener)
}

fun MapboxMap.removeOnMapClickListener(listener: OnMapClickListener) {
    gesturesPlugin.clickListeners.remove(listener)
}

fun MapboxMap.addOnMapLongClickListener(listener: OnMapLongClickListener) {
    gesturesPlugin.longClickListeners.add(listener)
}

fun MapboxMap.removeOnMapLongClickListener(listener: OnMapLongClickListener) {
    gesturesPlugin.longClickListeners.remove(listener)
}

fun MapboxMap.addOnMoveListener(listener: OnMoveListener) {
    gesturesPlugin.moveListeners.add(listener)
}

fun MapboxMap.removeOnMoveListener(listener: OnMoveListener) {
    gesturesPlugin.moveListeners.remove(listener)
}
