// Stand-in for Mapbox Maps style layers: a layer keeps its id, source and the properties it is given; the style keeps the layers in order.
package com.mapbox.maps.extension.style.layers

import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.expressions.generated.Expression

abstract class Layer(val layerId: String, val sourceId: String) {
    /** Property name to value, as set. */
    val properties: MutableMap<String, Any?> = LinkedHashMap()

    protected fun setProperty(name: String, value: Any?) {
        synchronized(properties) { properties[name] = value }
    }

    /** The filter set on this layer, or an expression that lets every feature through. */
    fun getFilter(): Expression = synchronized(properties) { properties["filter"] as? Expression } ?: Expression.all()
}

fun Style.getLayer(layerId: String): Layer? = synchronized(this) { layers.firstOrNull { it.layerId == layerId } }

/** Adds [layer] on top of all others. */
fun Style.addLayer(layer: Layer) {
    synchronized(this) {
        layers.removeAll { it.layerId == layer.layerId }
        layers.add(layer)
    }
}

/** Adds [layer] just below [below], or on top when there is no such layer. */
fun Style.addLayerBelow(layer: Layer, below: String?) {
    synchronized(this) {
        layers.removeAll { it.layerId == layer.layerId }
        val index = layerIndex(below)
        if (index < 0) layers.add(layer) else layers.add(index, layer)
    }
}

/** Adds [layer] just above [above], or on top when there is no such layer. */
fun Style.addLayerAbove(layer: Layer, above: String?) {
    synchronized(this) {
        layers.removeAll { it.layerId == layer.layerId }
        val index = layerIndex(above)
        if (index < 0) layers.add(layer) else layers.add(index + 1, layer)
    }
}
