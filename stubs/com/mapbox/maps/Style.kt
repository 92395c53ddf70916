// Stand-in for Mapbox Maps: a loaded style, keeping the sources, layers (in drawing order) and images it is given.
package com.mapbox.maps

import android.graphics.Bitmap
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.sources.Source

class Style internal constructor(val styleURI: String) {
    internal val sources = LinkedHashMap<String, Source>()
    internal val layers = ArrayList<Layer>()
    private val images = HashMap<String, Bitmap>()

    fun interface OnStyleLoaded {
        fun onStyleLoaded(style: Style)
    }

    val styleSources: List<StyleObjectInfo>
        get() = synchronized(this) { sources.values.map { StyleObjectInfo(it.sourceId, it.type) } }

    /**
     * Removes the source even while a layer still uses it and reports nothing, whereas Mapbox Maps
     * refuses that removal and returns an error.
     */
    fun removeStyleSource(sourceId: String) {
        synchronized(this) { sources.remove(sourceId) }
    }

    fun removeStyleLayer(layerId: String) {
        synchronized(this) { layers.removeAll { it.layerId == layerId } }
    }

    fun addImage(imageId: String, bitmap: Bitmap) {
        synchronized(this) { images[imageId] = bitmap }
    }

    fun getStyleImage(imageId: String): Bitmap? = synchronized(this) { images[imageId] }

    fun removeStyleImage(imageId: String) {
        synchronized(this) { images.remove(imageId) }
    }

    internal fun layerIndex(layerId: String?): Int = layers.indexOfFirst { it.layerId == layerId }
}

class StyleObjectInfo(val id: String, val type: String)
