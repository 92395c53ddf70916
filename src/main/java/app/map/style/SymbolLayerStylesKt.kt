/*
 * Configures a Mapbox SymbolLayer through its DSL, reading most values per feature with get so
 * that one layer can draw markers, info views, animated markers or cluster counts from feature
 * data. filterNonClusters and applyClusterTextStyle use complementary filters on point_count, so
 * two layers over one clustered source split its features between them. applyMarkerInfoStyle and
 * applyClusterTextStyle let exceptions thrown while building expressions propagate, while the
 * other three catch and log them.
 */
package app.map.style

import android.content.Context
import com.mapbox.maps.extension.style.expressions.dsl.generated.get
import com.mapbox.maps.extension.style.expressions.dsl.generated.match
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.generated.SymbolLayerDsl
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.IconTranslateAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.TextAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.TextTranslateAnchor
import mapconfig.MapLayerSpec
import oneapp.utils.extensions.resolveColorOrAttr
import oneapp.utilsnative.extensions.logThrowable

fun SymbolLayerDsl.filterNonClusters() {
    try {
        // Keeps features that lack point_count or whose point_count converts to a number below 1,
        // so a cluster with point_count 3 is dropped while a plain marker passes.
        filter(
            Expression.not(
                Expression.all(
                    Expression.has("point_count"),
                    Expression.gte(Expression.toNumber(get("point_count")), Expression.literal(1L))
                )
            )
        )
    } catch (e: Exception) {
        javaClass.logThrowable(e)
    }
}

fun SymbolLayerDsl.applyMarkerInfoStyle() {
    iconImage(get("markerInfoView_id"))
    iconAnchor(IconAnchor.BOTTOM)
    iconOffset(get("markerInfoView_offset"))
    iconAllowOverlap(true)
    iconKeepUpright(true)
    iconTranslateAnchor(IconTranslateAnchor.VIEWPORT)
    // Only features whose markerInfoView_show is exactly true are drawn, so a missing property or
    // false hides the info view.
    filter(Expression.eq(get("markerInfoView_show"), Expression.literal(true)))
}

fun SymbolLayerDsl.applyOffsetAnimation(offsetValue: Double) {
    try {
        // Shift the icon vertically only while the "jump" animation is active
        match {
            get("markerAnimation")
            // With offsetValue -10.0, a feature whose markerAnimation equals "jump" gets offset
            // [0.0, -10.0], and any other value or no value falls through to the default below.
            stop {
                literal("jump")
                literal(listOf(0.0, offsetValue))
            }
            literal(listOf(0.0, 0.0))
        }.apply { iconOffset(this) }
    } catch (e: Exception) {
        javaClass.logThrowable(e)
    }
}

fun SymbolLayerDsl.applyIconTextStyle(touchPadding: Double?) {
    try {
        iconImage(get("icon_id"))
        iconOffset(get("icon_offset"))
        iconSize(get("icon_scale"))
        iconAllowOverlap(true)
        iconKeepUpright(true)
        iconTranslateAnchor(IconTranslateAnchor.VIEWPORT)
        // A null touchPadding leaves icon padding unset rather than setting it to zero.
        touchPadding?.let { iconPadding(it) }

        textField(get("text_text"))
        textSize(get("text_size"))
        textColor(get("text_color"))
        textOffset(get("text_offset"))
        textMaxWidth(24.0)
        textAnchor(TextAnchor.CENTER)
        textAllowOverlap(true)
        textKeepUpright(true)
        textOptional(false)
        textTranslateAnchor(TextTranslateAnchor.VIEWPORT)
    } catch (e: Exception) {
        javaClass.logThrowable(e)
    }
}

fun SymbolLayerDsl.applyClusterTextStyle(config: MapLayerSpec, context: Context) {
    textAllowOverlap(true)
    textKeepUpright(true)
    textIgnorePlacement(true)
    textField(Expression.toString(get("point_count")))

    // colorRes is converted to Int and resolved against the context, and without textColorRes the
    // text colour stays unset.
    config.textColorRes?.let { colorRes ->
        textColor(context.resolveColorOrAttr(colorRes.toInt()))
    }

    filter(
        Expression.all(
            Expression.has("point_count"),
            Expression.gte(Expression.toNumber(get("point_count")), Expression.literal(1L))
        )
    )
}
