// Stand-in for Mapbox Maps style layers: symbol, circle, line and fill layers and their DSL, keeping the properties they are given.
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.IconTranslateAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.extension.style.layers.properties.generated.TextAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.TextTranslateAnchor

interface SymbolLayerDsl {
    fun filter(filter: Expression)
    fun iconImage(iconImage: Expression)
    fun iconAnchor(iconAnchor: IconAnchor)
    fun iconOffset(iconOffset: Expression)
    fun iconAllowOverlap(iconAllowOverlap: Boolean)
    fun iconKeepUpright(iconKeepUpright: Boolean)
    fun iconTranslateAnchor(iconTranslateAnchor: IconTranslateAnchor)
    fun iconSize(iconSize: Expression)
    fun iconPadding(iconPadding: Double)
    fun textField(textField: Expression)
    fun textSize(textSize: Expression)
    fun textColor(textColor: Expression)
    fun textColor(textColor: Int)
    fun textOffset(textOffset: Expression)
    fun textMaxWidth(textMaxWidth: Double)
    fun textAnchor(textAnchor: TextAnchor)
    fun textAllowOverlap(textAllowOverlap: Boolean)
    fun textKeepUpright(textKeepUpright: Boolean)
    fun textOptional(textOptional: Boolean)
    fun textIgnorePlacement(textIgnorePlacement: Boolean)
    fun textTranslateAnchor(textTranslateAnchor: TextTranslateAnchor)
}

/**
 * Each setter only records the value in properties and returns nothing; in Mapbox Maps each
 * returns the layer for chaining and, once the layer is on a style, applies the value to the map.
 */
class SymbolLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId), SymbolLayerDsl {
    override fun filter(filter: Expression) = setProperty("filter", filter)
    override fun iconImage(iconImage: Expression) = setProperty("icon-image", iconImage)
    override fun iconAnchor(iconAnchor: IconAnchor) = setProperty("icon-anchor", iconAnchor)
    override fun iconOffset(iconOffset: Expression) = setProperty("icon-offset", iconOffset)
    override fun iconAllowOverlap(iconAllowOverlap: Boolean) = setProperty("icon-allow-overlap", iconAllowOverlap)
    override fun iconKeepUpright(iconKeepUpright: Boolean) = setProperty("icon-keep-upright", iconKeepUpright)
    override fun iconTranslateAnchor(iconTranslateAnchor: IconTranslateAnchor) = setProperty("icon-translate-anchor", iconTranslateAnchor)
    override fun iconSize(iconSize: Expression) = setProperty("icon-size", iconSize)
    override fun iconPadding(iconPadding: Double) = setProperty("icon-padding", iconPadding)
    override fun textField(textField: Expression) = setProperty("text-field", textField)
    override fun textSize(textSize: Expression) = setProperty("text-size", textSize)
    override fun textColor(textColor: Expression) = setProperty("text-color", textColor)
    /**
     * Keeps the raw color Int, while Mapbox Maps turns a color Int into an rgba color expression
     * before setting it.
     */
    override fun textColor(textColor: Int) = setProperty("text-color", textColor)
    override fun textOffset(textOffset: Expression) = setProperty("text-offset", textOffset)
    override fun textMaxWidth(textMaxWidth: Double) = setProperty("text-max-width", textMaxWidth)
    override fun textAnchor(textAnchor: TextAnchor) = setProperty("text-anchor", textAnchor)
    override fun textAllowOverlap(textAllowOverlap: Boolean) = setProperty("text-allow-overlap", textAllowOverlap)
    override fun textKeepUpright(textKeepUpright: Boolean) = setProperty("text-keep-upright", textKeepUpright)
    override fun textOptional(textOptional: Boolean) = setProperty("text-optional", textOptional)
    override fun textIgnorePlacement(textIgnorePlacement: Boolean) = setProperty("text-ignore-placement", textIgnorePlacement)
    override fun textTranslateAnchor(textTranslateAnchor: TextTranslateAnchor) = setProperty("text-translate-anchor", textTranslateAnchor)
}

fun symbolLayer(layerId: String, sourceId: String, block: SymbolLayerDsl.() -> Unit): SymbolLayer =
    SymbolLayer(layerId, sourceId).apply(block)

interface CircleLayerDsl {
    fun filter(filter: Expression)
    fun circleColor(circleColor: Int)
    fun circleStrokeColor(circleStrokeColor: Int)
    fun circleStrokeWidth(circleStrokeWidth: Double)
    fun circleRadius(circleRadius: Double)
}

class CircleLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId), CircleLayerDsl {
    override fun filter(filter: Expression) = setProperty("filter", filter)
    /**
     * Like textColor, both color setters here keep the raw Int instead of an rgba expression.
     */
    override fun circleColor(circleColor: Int) = setProperty("circle-color", circleColor)
    override fun circleStrokeColor(circleStrokeColor: Int) = setProperty("circle-stroke-color", circleStrokeColor)
    override fun circleStrokeWidth(circleStrokeWidth: Double) = setProperty("circle-stroke-width", circleStrokeWidth)
    override fun circleRadius(circleRadius: Double) = setProperty("circle-radius", circleRadius)
}

fun circleLayer(layerId: String, sourceId: String, block: CircleLayerDsl.() -> Unit): CircleLayer =
    CircleLayer(layerId, sourceId).apply(block)

interface LineLayerDsl {
    fun lineWidth(lineWidth: Double)
    fun lineGradient(lineGradient: Expression)
    fun lineColor(lineColor: Int)
    fun lineJoin(lineJoin: LineJoin)
    fun lineCap(lineCap: LineCap)
    fun lineDasharray(lineDasharray: List<Double>)
}

class LineLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId), LineLayerDsl {
    override fun lineWidth(lineWidth: Double) = setProperty("line-width", lineWidth)
    override fun lineGradient(lineGradient: Expression) = setProperty("line-gradient", lineGradient)
    /**
     * Keeps the raw color Int; Mapbox Maps converts it to an rgba expression.
     */
    override fun lineColor(lineColor: Int) = setProperty("line-color", lineColor)
    override fun lineJoin(lineJoin: LineJoin) = setProperty("line-join", lineJoin)
    override fun lineCap(lineCap: LineCap) = setProperty("line-cap", lineCap)
    override fun lineDasharray(lineDasharray: List<Double>) = setProperty("line-dasharray", lineDasharray)
}

fun lineLayer(layerId: String, sourceId: String, block: LineLayerDsl.() -> Unit): LineLayer =
    LineLayer(layerId, sourceId).apply(block)

interface FillLayerDsl {
    fun fillColor(fillColor: Int)
    fun fillOpacity(fillOpacity: Double)
}

class FillLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId), FillLayerDsl {
    /**
     * Keeps the raw color Int; Mapbox Maps converts it to an rgba expression.
     */
    override fun fillColor(fillColor: Int) = setProperty("fill-color", fillColor)
    override fun fillOpacity(fillOpacity: Double) = setProperty("fill-opacity", fillOpacity)
}

fun fillLayer(layerId: String, sourceId: String, block: FillLayerDsl.() -> Unit): FillLayer =
    FillLayer(layerId, sourceId).apply(block)
