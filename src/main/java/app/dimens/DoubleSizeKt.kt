/*
 * Resolves a RouteLine's size as a Double: the scaled, unrounded resource value wins, then the raw
 * dimension, else 0.0.
 */
package app.dimens

import android.content.Context
import app.route.RouteLine

fun RouteLine.resolveDoubleSize(context: Context): Double {
    val resId = dimensionRes
    val value = dimension
    return when {
        resId != null -> context.resources.getDimension(resId).toDouble()
        value != null -> value
        else -> 0.0
    }
}
