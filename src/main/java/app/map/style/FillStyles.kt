/*
 * Sets a Mapbox fill layer's colour and opacity from an area circle style, resolving the colour
 * through MapPaddingHelper and logging any throwable rather than rethrowing it.
 */
package app.map.style

import android.content.Context
import app.map2.MapPaddingHelper
import com.mapbox.maps.extension.style.layers.generated.FillLayerDsl
import map.area.MapAreaCircleStyle
import oneapp.utilsnative.extensions.logThrowable

internal fun FillLayerDsl.applyFillStyle(
    style: MapAreaCircleStyle, context: Context
) {
    try {
        fillColor(MapPaddingHelper.resolveColor(context, style.circleColor))
        fillOpacity(style.opacity)
    } catch (throwable: Throwable) {
        logThrowable(javaClass, throwable)
    }
}
