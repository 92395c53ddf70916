/*
 * Turns a MapIcon size's width or height into whole pixels, preferring a dimension resource over
 * the raw float value and falling back to 0 when neither is set.
 */
package app.dimens

import android.content.Context
import app.mapicon.MapIconSize

fun MapIconSize.resolvePixels(context: Context, useWidth: Boolean): Int {
    val dimensionRes = if (useWidth) dimensionWidth else dimensionHeight
    val dimension = if (useWidth) width else height
    return resolveDimension(context, dimensionRes, dimension)
}

private fun resolveDimension(context: Context, dimensionRes: Int?, dimension: Float?): Int {
    return when {
        // getDimensionPixelSize scales the resource for the display and rounds it to an integer
        // pixel count.
        dimensionRes != null -> context.resources.getDimensionPixelSize(dimensionRes)
        // toInt truncates, so 12.9 becomes 12.
        dimension != null -> dimension.toInt()
        else -> 0
    }
}
