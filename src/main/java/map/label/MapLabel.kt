/*
 * Describes a map text label that is built through a builder. A Builder subclass supplies either a
 * literal string or a string resource id, and setters adjust the options. build() then copies
 * every builder value into the label's read-only properties. Only the anchor has a setter, so
 * size, color spec, overlap and ellipsis always keep their defaults.
 */
package map.label

import androidx.annotation.StringRes
import app.map3.MapColorSpec
import oneapp.mapdata.text.MapTextAnchor

class MapLabel private constructor(builder: Builder) {
    abstract class Builder(
        private val text: String?,
        @StringRes private val textResId: Int?
    ) {
        /**
         * Defaults apply unless a setter changes them: centred on the point, size 12, no color
         * spec, no overlap, not ellipsized.
         */
        private var anchor = MapTextAnchor.POINT_CENTER
        private var size = 12f
        private var style: MapColorSpec? = null

        private var allowOverlap = false
        private var ellipsized = false

        fun build(): MapLabel {
            return MapLabel(this)
        }

        fun setAnchor(anchor: MapTextAnchor) {
            this.anchor = anchor
        }

        fun getText(): String? {
            return text
        }

        @StringRes
        fun getTextResId(): Int? {
            return textResId
        }

        fun getAnchor(): MapTextAnchor {
            return anchor
        }

        fun getSize(): Float {
            return size
        }

        fun getStyle(): MapColorSpec? {
            return style
        }

        fun isAllowOverlap(): Boolean {
            return allowOverlap
        }

        fun isEllipsized(): Boolean {
            return ellipsized
        }
    }

    /**
     * This concrete builder always passes a null resource id, so labels built through it carry
     * text and no textResId.
     */
    class TextBuilder(text: String) : Builder(text, null)

    /**
     * Values are read once at construction, so changing the builder after build() does not alter a
     * label that is already built.
     */
    val text: String? = builder.getText()

    @StringRes
    val textResId: Int? = builder.getTextResId()

    val anchor: MapTextAnchor = builder.getAnchor()

    val size: Float = builder.getSize()

    val style: MapColorSpec? = builder.getStyle()

    val allowOverlap: Boolean = builder.isAllowOverlap()

    private val ellipsized: Boolean = builder.isEllipsized()

    fun isEllipsized(): Boolean = ellipsized

    companion object
}
