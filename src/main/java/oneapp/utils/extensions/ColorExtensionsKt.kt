/*
 * Color math on packed ARGB ints: a linear blend of two colors, and a pick between a dark and a
 * light color by comparing relative luminance. blendColors always returns an opaque color.
 */
package oneapp.utils.extensions

import android.graphics.Color
import androidx.annotation.FloatRange
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

@Suppress("MagicNumber")
fun Int.blendColors(colorB: Int, @FloatRange(from = 0.0, to = 1.0) percent: Float): Int {
    // Clamping keeps the weight within 0..1; blending black toward white at 0.25 gives 255 * 0.25
    // = 63.75, truncated to 63 per channel.
    val ratio: Float = max(0f, min(1f, percent))
    val inverseRatio: Float = 1.0f - ratio

    val r: Float = Color.red(colorB) * ratio + Color.red(this) * inverseRatio
    val g: Float = Color.green(colorB) * ratio + Color.green(this) * inverseRatio
    val b: Float = Color.blue(colorB) * ratio + Color.blue(this) * inverseRatio

    return Color.rgb(r.toInt(), g.toInt(), b.toInt())
}

@Suppress("NestedBlockDepth")
private fun calculateRelativeLuminance(color: Int): Double {
    // Each channel is scaled to 0..1 and linearised by the piecewise curve before the weighted
    // sum; white gives 1.0 and black gives 0.
    val dividedVals: List<Double> = listOf(Color.red(color).toDouble() / 255, Color.green(color).toDouble() / 255, Color.blue(color).toDouble() / 255)
    val finalVals: DoubleArray = dividedVals.map {
        if (it <= 0.03928) {
            it / 12.92
        } else {
            ((it + 0.055) / 1.055).pow(2.4)
        }
    }.toDoubleArray()

    return 0.2126 * finalVals[0] + 0.7152 * finalVals[1] + 0.0722 * finalVals[2]
}

fun Int.getContrastingColor(colorDark: Int, colorLight: Int): Int {
    val colorLum = calculateRelativeLuminance(this)
    val lightLum = calculateRelativeLuminance(colorLight)
    val darkLum = calculateRelativeLuminance(colorDark)

    val colorContrast = colorLum * colorLum + colorLum * 0.1
    val lightDarkContrast = lightLum * darkLum + (lightLum + darkLum) * 0.05

    // For a white color with a white/black pair, 1.0 + 0.1 = 1.1 beats 1.0 * 0 + (1.0 + 0) * 0.05
    // = 0.05, so colorDark is returned.
    return if (colorContrast > lightDarkContrast) {
        colorDark
    } else {
        colorLight
    }
}
