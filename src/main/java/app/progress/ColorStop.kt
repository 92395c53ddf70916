package app.progress

import android.content.Context
import android.graphics.Color
import androidx.annotation.FloatRange

/**
 * Represents a color stop within a gradient.
 *
 * This class holds a color, represented by a [ColorSource], and its position along the gradient.
 * The position is expressed as a float value between 0.0 and 1.0.
 *
 * It also includes a function to resolve the actual color integer based on a rendering context,
 * and factory methods for creating color stops and default color stop lists.
 *
 * @property colorSource The source of the color for this stop.
 * @property position The position of this color stop within the gradient. Ranges from 0.0 to 1.0.
 */
class ColorStop(
    val colorSource: ColorSource,
    @FloatRange(from = 0.0, to = 1.0) val position: Float
) {

    /**
     * Resolves the color for this color stop.
     *
     * This method attempts to resolve the color using the provided context. If the color source
     * fails to resolve a color, a default color is returned.
     *
     * @param context The context to use for resolving the color.
     *
     * @return The resolved color as an integer. If the color source cannot resolve a color,
     *         a default color is returned.
     */
    fun resolveColor(context: Context): Int {
        // Never returns null: a source that resolves to nothing yields DEFAULT_COLOR (magenta).
        return colorSource.resolveColor(context) ?: DEFAULT_COLOR
    }

    /**
     * Companion object for creating [ColorStop] instances.
     */
    companion object {
        /**
         * The default color used for color stops if no specific color is provided.
         */
        val DEFAULT_COLOR: Int
            get() = Color.MAGENTA

        /**
         * Creates a new [ColorStop] instance with the specified position and `DEFAULT_COLOR`.
         *
         * @param position The position of this color stop within the gradient. Ranges from 0.0 to 1.0.
         *
         * @return A new [ColorStop] instance.
         */
        fun createStop(position: Float): ColorStop {
            // The color is set directly, so resolveColor never needs the context for these stops.
            // position is not checked at runtime; @FloatRange is only a lint hint, so callers must
            // keep it in 0.0..1.0.
            return ColorStop(ColorSource(DEFAULT_COLOR, null), position)
        }

        /**
         * Returns a list of default color stops.
         *
         * This method provides a simple gradient with a start color at position 0.0 and an end color
         * at position 1.0. Both colors are set to `DEFAULT_COLOR`.
         *
         * @return A list of default [ColorStop] instances.
         */
        fun getDefaultStops(): List<ColorStop> = listOf(
            createStop(0f),
            createStop(1f)
        )
    }
}
