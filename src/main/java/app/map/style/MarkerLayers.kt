/*
 * Turns marker descriptions into GeoJSON layer data for the map. buildLayers splits markers by
 * their clustered flag. toClusterLayers groups each split by cluster layer id and z-index,
 * producing one MarkerGeoJson per group. Each marker becomes a point feature whose properties
 * carry icon, text and info-window settings. The offset helpers derive offsets from icon size,
 * anchor displacement and the density scale from densityScale. prepareMarkers separately rewrites
 * info-window markers in the caller's map.
 */
package app.map.style

import android.content.Context
import app.dimens.resolvePixels
import app.map.marker.MapMarkerInfo
import app.map2.MapPaddingHelper
import marker.geojson.MarkerGeoJson
import marker.geojson.MarkerLayerData
import oneapp.mapdata.icon.MapIconAnchor
import oneapp.mapdata.text.MapTextAnchor
import oneapp.utilsnative.extensions.letBoth
import oneapp.utils.bases.getStringProvider
import kotlin.math.max

/**
 * Smallest step used to push text away from an icon. It is never below 1.2 and grows once half the
 * icon height passes 28.8 (1.2 × 24); for example, a half height of 48 gives max(1.2, 2.0) = 2.0.
 */
private fun minimumOffsetStep(halfIconHeight: Float) = max(1.2f, halfIconHeight / 24f)

/**
 * Multiplies half width by the anchor's X displacement and half height by its Y displacement, and
 * scales Y by the density scale. A marker without an icon gets (0, 0). Example: half sizes of 20,
 * displacement (0, -1), 160 dpi → (0, -60).
 */
private fun iconOffset(
    marker: MapMarkerInfo,
    context: Context,
): Array<Float?> {
    return marker.icon?.let { icon ->
        val iconHalfHeight =
            icon.size.resolvePixels(context, false) / 2f
        val iconHalfWidth =
            icon.size.resolvePixels(context, true) / 2f
        val (_, scale) = densityScale(context)
        arrayOf(
            iconHalfWidth * icon.anchor.displacementX,
            iconHalfHeight * icon.anchor.displacementY * scale,
        )
    } ?: arrayOf(0f, 0f)
}

/**
 * Offset for the info window, built from the icon's half sizes and anchor displacement with no
 * density scaling and a fixed -5 added on Y. The return type allows null, used when no offset is
 * produced.
 */
private fun resolveIconOffset(
    marker: MapMarkerInfo,
    context: Context,
): Array<Float?>? {
    return letBoth(marker.markerInfoWindow, marker.icon) { _, icon ->
        val iconHalfHeight = icon.size.resolvePixels(context, false) / 2f
        val iconHalfWidth = (icon.size.resolvePixels(context, true) / 2) * icon.anchor.displacementX
        val iconYOffset = (iconHalfHeight * icon.anchor.displacementY) + -5f
        arrayOf(iconHalfWidth, iconYOffset)
    }
}

/**
 * Only the Y value is ever non-zero. The base is MapPaddingHelper's anchor offset, which is
 * refined only for icon-relative anchors when an icon exists.
 */
private fun textOffset(
    marker: MapMarkerInfo,
    context: Context,
): Array<Float?> {
    var textOffsetY = 0f
    marker.text?.let { text ->
        val textAnchorOffset = MapPaddingHelper.textAnchorOffset(text.anchor)
        textOffsetY = textAnchorOffset
        if (text.anchor.isRelativeToIcon) {
            marker.icon?.let { icon ->
                val iconHalfHeight =
                    icon.size.resolvePixels(context, false) / 2f
                val (densityDpi, scale) = densityScale(context)
                // Scales the anchor offset by the density scale and by half the icon height over
                // the text size. Example: offset 1, scale 2, size 12, half height 24 → 1 × 2 × 2 =
                // 4; a BOTTOM icon then adds max(1.2, 1) to give 5.2.
                textOffsetY = textAnchorOffset * scale * ((1 / text.size) * iconHalfHeight)
                textOffsetY =
                    when (icon.anchor) {
                        MapIconAnchor.TOP -> {
                            textOffsetY - minimumOffsetStep(iconHalfHeight)
                        }

                        MapIconAnchor.BOTTOM -> {
                            textOffsetY + minimumOffsetStep(iconHalfHeight)
                        }

                        else -> {
                            textOffsetY
                        }
                    }
                // Tooltip text moves further up by a step based on densityDpi × 16 / half height.
                // Example: 320 dpi and half height 24 give 213.3, so the step is max(1.2, 8.9) =
                // 8.9.
                if (text.anchor == MapTextAnchor.ICON_TOOLTIP) {
                    textOffsetY -=
                        minimumOffsetStep(densityDpi * 16f / iconHalfHeight)
                }
            }
        }
    }
    return arrayOf(0f, textOffsetY)
}

/**
 * When ellipsizing is requested, text of 10 or more characters keeps its first 9 characters plus
 * "...". Shorter or null text passes through unchanged. Example: "Marketplace" (11 characters)
 * becomes "Marketpla...".
 */
private fun ellipsize(
    ellipsizeText: Boolean, text: String?
) = when {
    ellipsizeText -> {
        when {
            text == null || text.length !in (10..Int.MAX_VALUE) -> {
                text
            }

            else -> {
                "${text.substring(0, 9)}..."
            }
        }
    }

    !ellipsizeText -> {
        text
    }

    else -> {
        throw NoWhenBranchMatchedException()
    }
}

// Markers with a visible info window, newest first; all but the newest are rebuilt through the builder.
internal fun HashMap<String, MapMarkerInfo>.prepareMarkers(): HashMap<String, MapMarkerInfo> {
    // In descending order, markers with a null updateTimestamp sort last.
    val groupMarkers =
        values.filter { it.markerInfoWindow?.visible == true }.sortedByDescending { it.markerInfoWindow?.updateTimestamp }
    val displayMarkers =
        groupMarkers.mapIndexed { index, marker ->
            if (index > 0) MapMarkerInfo.MapMarkerInfoBuilder().withInfoWindow(marker).build()
            else marker
        }
    // Writes the markers back by markerId, so matching keys are replaced. The receiver itself is
    // mutated and returned, not a copy.
    putAll(displayMarkers.map { marker -> marker.markerId to marker })
    return this
}

// Screen density in dpi and a scale factor that is larger on lower densities.
private fun densityScale(context: Context): Pair<Int, Int> {
    val densityDpi = context.resources.displayMetrics.densityDpi
    val scale =
        when {
            // Example: 160 dpi gives 3, 240 or 320 dpi gives 2, and 480 dpi gives 1.
            densityDpi <= 160 -> 3
            densityDpi <= 320 -> 2
            else -> 1
        }
    return densityDpi to scale
}

/**
 * Markers that share clusterLayerId and zIndex form one MarkerGeoJson. Its id appends "clustered"
 * or "nonclustered", so the same group key used in both splits still gives distinct ids. Example:
 * "shops", zIndex 2, clustered → "shops_2_clustered".
 */
internal fun toClusterLayers(
    markers: List<MapMarkerInfo>,
    context: Context,
    clustered: Boolean
): List<MarkerGeoJson> {
    val groupedMarkers = markers.groupBy { marker -> "${marker.clusterLayerId}_${marker.zIndex}" }

    return groupedMarkers.map { (groupId, markers) ->
        val features = markers.map { marker ->
            MarkerGeoJson.Feature(
                geometry = MarkerGeoJson.Feature.Geometry(listOf(marker.position.lng, marker.position.lat)),
                properties = marker.run {
                    val iconScale = icon?.scale ?: 1.0f
                    val textAppearance =
                        text?.style?.let { MapPaddingHelper.resolveColor(context, it) }
                    // The string looked up from textResId is used first, and the literal text only
                    // when that lookup yields null. The result is then ellipsized if the text
                    // requests it.
                    val textContent = getStringProvider(context)
                        .getStringNullable(text?.textResId)
                        .let { detectedText -> detectedText ?: text?.text }
                        .let { detectedText -> ellipsize(text?.isEllipsized() == true, detectedText) }
                    val textSoffset = textOffset(marker, context)
                    val iconSoffset = iconOffset(marker, context)
                    val iconOffset = resolveIconOffset(marker, context)
                    MarkerGeoJson.Feature.Properties(
                        markerId = markerId,
                        isDraggable = draggable,
                        isClickable = clickable,
                        markerAnimation = markerAnimation.typeName(),
                        markerAnimationId = markerAnimation.animationId,
                        markerinfoviewId = markerInfoWindow?.windowId,
                        markerinfoviewOffset = iconOffset,
                        markerinfoviewShow = markerInfoWindow?.visible,
                        iconId = icon?.id,
                        iconOffset = iconSoffset,
                        iconScale = iconScale,
                        textText = textContent,
                        textOffset = textSoffset,
                        textTextsize = text?.size,
                        textColor = textAppearance
                    )
                }
            )
        }

        MarkerGeoJson(
            features = features,
            id = "${groupId}_${if (clustered) "clustered" else "nonclustered"}",
            clustered = clustered,
            clusterLayerId = markers.firstOrNull()?.clusterLayerId ?: "default.cluster.layer",
            priority = markers.firstOrNull()?.zIndex ?: 0
        )
    }
}

/**
 * The clustered layers come first in the list, followed by the non-clustered ones. markerInfo
 * keeps every marker, whatever its split.
 */
internal fun Collection<MapMarkerInfo>.buildLayers(context: Context): MarkerLayerData = this
    .run {
        MarkerLayerData(
            geoJsons = toClusterLayers(this.filter { it.clustered }, context, true) +
                    toClusterLayers(this.filter { it.clustered.not() }, context, false),
            markerInfo = toList()
        )
    }
