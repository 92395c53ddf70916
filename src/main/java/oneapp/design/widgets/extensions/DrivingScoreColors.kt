/*
 * Derives display colors for bar chart label text and limit lines. A set, non-zero color value
 * goes through resolveColor, which tries it as a color resource, then as a theme attribute, and
 * ends at the given default. A null or zero value goes straight to that default.
 */
package oneapp.design.widgets.extensions

import android.content.Context
import androidx.annotation.ColorRes
import chart.bar.model.BarLabelConfig
import chart.bar.model.BarLimitLine
import app.resources2.ColorResources
import oneapp.utils.extensions.getColorCompat
import oneapp.utils.extensions.resolveThemeAttr
import oneapp.utilsnative.extensions.logMessage
import oneapp.utilsnative.extensions.logTrace

/**
 * Null and 0 both yield OA_blackHigh; any other value is resolved, with OA_blackHigh as the last
 * fallback.
 */
fun BarLabelConfig.highColor(context: Context) =
        this.textColor?.let { if (textColor != 0) it.resolveColor(context, ColorResources.OA_blackHigh)
        else context.getColorCompat(ColorResources.OA_blackHigh) } ?: context.getColorCompat(ColorResources.OA_blackHigh)

/**
 * Same rule as highColor, with OA_blackUltralow as the default for null, 0 or an unresolvable
 * value.
 */
fun BarLimitLine.ultralowColor(context: Context) =
        color?.let { if (it != 0) it.resolveColor(context, ColorResources.OA_blackUltralow)
        else context.getColorCompat(ColorResources.OA_blackUltralow) } ?: context.getColorCompat(ColorResources.OA_blackUltralow)

// Tries the value as a color resource, then as a theme attribute, else uses defaultColor.
fun Int.resolveColor(context: Context, @ColorRes defaultColor: Int): Int {
    return try {
        context.getColorCompat(this)
    } catch (ex: Exception) {
        Int::class.java.logTrace("Failed to fetch color, maybe attribute? $ex")
        try {
            // Second attempt: the value is read as an attribute id of the current theme.
            context.resolveThemeAttr(this)
        } catch (ex: Exception) {
            Int::class.java.logMessage("Failed to fetch color attribute, giving up.. $ex")
            context.getColorCompat(defaultColor)
        }
    }
}
