/*
 * Configures a Mapbox circle layer for cluster points. It keeps only features that have a
 * point_count property of at least 1, then sets fill colour, stroke colour, stroke width and
 * radius from the layer spec, and logs any exception instead of throwing it.
 */
package app.map.style

import android.content.Context
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.generated.CircleLayerDsl
import mapconfig.MapLayerSpec
import oneapp.utils.extensions.resolveColorOrAttr
import oneapp.utilsnative.extensions.logThrowable

internal fun CircleLayerDsl.applyCircleStyle(
    config: MapLayerSpec, context: Context
) {
    try {
        // Filter for 'point_count' property >= 1
        filter(
            Expression.all(
                Expression.has("point_count"),
                Expression.gte(
                    Expression.toNumber(Expression.get("point_count")),
                    Expression.literal(1L)
                )
            )
        )

        // Each style value is applied only when the spec sets it, so a null leaves the layer's
        // default in place.
        config.color?.let { circleColor(context.resolveColorOrAttr(it)) }
        config.strokeColor?.let {
            circleStrokeColor(
                context.resolveColorOrAttr(
                    it
                )
            )
        }
        config.strokeWidth?.let { circleStrokeWidth(it.toDouble()) }
        config.radius?.let { circleRadius(it.toDouble()) }

    } catch (exception: Exception) {
        logThrowable(javaClass, exception)
    }
}
