/*
 * Describes a map color taken from one source: a color resource, a theme attribute or a gradient
 * of color-resource stops. Each concrete builder fills one source and passes null for the rest.
 * build then copies those values into the spec, and the spec cannot change afterwards.
 */
package app.map3

import androidx.annotation.AttrRes
import androidx.annotation.ColorRes

class MapColorSpec private constructor(builder: Builder) {

    abstract class Builder(
        @ColorRes val colorResId: Int?,
        val color: Int?,
        @AttrRes val attrResId: Int?,
        val gradient: List<MapColorGradient>?
    ) {
        fun build(): MapColorSpec = MapColorSpec(this)
    }

    class ColorBuilder(
        @ColorRes colorResId: Int
    ) : Builder(colorResId, null, null, null)

    class AttrBuilder(
        @AttrRes attrResId: Int
    ) : Builder(null, null, attrResId, null)

    class GradientBuilder(
        gradient: List<MapColorGradient>
    ) : Builder(null, null, null, gradient)

    val colorResId: Int?
    val attrResId: Int?
    val color: Int?
    val gradient: List<MapColorGradient>?

    init {
        /**
         * The spec's fields mirror the builder's fields one to one, so a source the builder left
         * null stays null here.
         */
        this.colorResId = builder.colorResId
        this.attrResId = builder.attrResId
        this.color = builder.color
        this.gradient = builder.gradient
    }

    /**
     * One stop of a gradient, pairing a position with a color resource.
     */
    data class MapColorGradient(
        val stop: Double,
        @ColorRes val colorResId: Int
    )
}
