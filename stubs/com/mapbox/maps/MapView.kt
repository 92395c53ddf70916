// Stand-in for Mapbox Maps: the map view. It draws a plain surface, keeps the map (camera, style, layers) and its plugins, and turns taps into map clicks.
package com.mapbox.maps

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.mapbox.maps.plugin.attribution.AttributionPlugin
import com.mapbox.maps.plugin.compass.CompassPlugin
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPlugin
import com.mapbox.maps.plugin.logo.LogoPlugin
import com.mapbox.maps.plugin.scalebar.ScaleBarPlugin
import kotlin.math.hypot

open class MapView(context: Context, mapInitOptions: MapInitOptions) : FrameLayout(context) {
    private val mapboxMap = MapboxMap(this)
    internal val compassPlugin = CompassPlugin()
    internal val logoPlugin = LogoPlugin()
    internal val scaleBarPlugin = ScaleBarPlugin()
    internal val attributionPlugin = AttributionPlugin()
    internal val locationPlugin = LocationComponentPlugin(context)
    private var downX = 0f
    private var downY = 0f
    private var downTime = 0L

    init {
        setWillNotDraw(false)
    }

    fun getMapboxMap(): MapboxMap = mapboxMap

    open fun onStart() {
    }

    open fun onStop() {
    }

    open fun onDestroy() {
        mapboxMap.destroy()
    }

    open fun onLowMemory() {
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(SURFACE_COLOR)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                downTime = event.eventTime
            }
            MotionEvent.ACTION_UP -> {
                val slop = ViewConfiguration.get(context).scaledTouchSlop
                if (hypot(event.x - downX, event.y - downY) <= slop) {
                    val point = mapboxMap.coordinateForPixel(ScreenCoordinate(event.x.toDouble(), event.y.toDouble()))
                    val long = event.eventTime - downTime >= ViewConfiguration.getLongPressTimeout()
                    if (long) mapboxMap.gesturesPlugin.dispatchLongClick(point) else mapboxMap.gesturesPlugin.dispatchClick(point)
                }
            }
        }
        return true
    }

    // Public like the library's own companion: a subclass's super-constructor arguments have it as
    // an implicit receiver, and code compiled against a private one calls an accessor that is never made.
    companion object {
        private val SURFACE_COLOR = Color.rgb(0xE8, 0xEC, 0xEF)
    }
}
