/*
 * Styles a Mapbox route line from RouteMapSettings. It sets width, then either a progress-based
 * gradient or a flat colour, then join, cap and an optional dash pattern. Any throwable is logged,
 * and properties set before the failure remain.
 */
package app.map.style

import android.content.Context
import app.dimens.resolveDoubleSize
import app.map2.MapPaddingHelper
import app.map2.RouteStyleMapper
import app.route.RouteMapSettings
import com.mapbox.maps.extension.style.expressions.dsl.generated.interpolate
import com.mapbox.maps.extension.style.layers.generated.LineLayerDsl
import oneapp.utils.extensions.getColorCompat
import oneapp.utilsnative.extensions.logThrowable

internal fun LineLayerDsl.applyLineStyle(
    style: RouteMapSettings,
    context: Context
) {
    try {
        style.routeLine?.let { lineWidth(it.resolveDoubleSize(context)) }
        // When a gradient exists, no flat line colour is set. The gradient interpolates linearly
        // over lineProgress, from 0 at the line's start to 1 at its end, with one colour stop per
        // entry. Mapbox renders lineProgress only on sources with lineMetrics enabled.
        style.strokeColor.gradient?.let { gradient ->
            lineGradient(
                interpolate {
                    linear()
                    lineProgress()
                    gradient.forEach { gradientStop ->
                        stop(gradientStop.stop) {
                            color(
                                context.getColorCompat(gradientStop.colorResId)
                            )
                        }
                    }
                }
            )
        } ?: run {
            lineColor(MapPaddingHelper.resolveColor(context, style.strokeColor))
        }
        lineJoin(RouteStyleMapper.toLineJoin(style.lineJoin))
        lineCap(RouteStyleMapper.toLineCap(style.lineCap))
        // An empty dash array is skipped, so the line stays solid.
        if (style.dashArray.isNotEmpty()) {
            lineDasharray(style.dashArray)
        }
    } catch (throwable: Throwable) {
        logThrowable(javaClass, throwable)
    }
}
