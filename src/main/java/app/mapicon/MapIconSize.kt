/*
 * Holds a map icon's size either as fixed float width and height or as dimension resource ids.
 * Callers pick FixedSize or DimenSize and call build(), and the other pair stays null.
 */
package app.mapicon

import androidx.annotation.DimenRes

class MapIconSize private constructor(builder: Builder) {

    abstract class Builder(
        val width: Float?,
        val height: Float?,
        val dimensionWidth: Int?,
        val dimensionHeight: Int?
    ) {
        fun build(): MapIconSize = MapIconSize(this)
    }

    class FixedSize(_width: Float, _height: Float) : Builder(_width, _height, null, null)

    class DimenSize(
        @DimenRes dimensionWidth_: Int?,
        @DimenRes dimensionHeight_: Int?
    ) : Builder(null, null, dimensionWidth_, dimensionHeight_)

    val width = builder.width
    val height = builder.height
    val dimensionWidth = builder.dimensionWidth
    val dimensionHeight = builder.dimensionHeight

    /**
     * This text becomes part of the ids that MapIcon derives for resource icons.
     */
    override fun toString(): String {
        return "MapIconSize(width=$width, height=$height, dimensionWidth=$dimensionWidth, dimensionHeight=$dimensionHeight)"
    }
}
