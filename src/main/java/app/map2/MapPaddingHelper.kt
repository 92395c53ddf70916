/*
 * Converts padding descriptions into pixel insets for the map camera, and maps text anchors and
 * color specs to plain values used when drawing. Camera code calls edgeInsets. Each side comes
 * from an optional dimension resource plus an optional raw size, and the bottom can be raised by a
 * sheet offset.
 */
package app.map2

import android.content.Context
import androidx.annotation.DimenRes
import app.map3.MapColorSpec
import app.mapdata.model.MapPaddingSize
import com.mapbox.maps.EdgeInsets
import oneapp.mapdata.text.MapTextAnchor
import oneapp.utils.extensions.getColorCompat
import oneapp.utils.extensions.resolveThemeAttr
import oneapp.utilsnative.extensions.logThrowable
import oneapp.utilsnative.extensions.orZero
import kotlin.math.max

internal object MapPaddingHelper {

    /**
     * Bottom padding is the larger of the computed sum and bottomSheetOffset when one is set.
     * Example: a resource of 16 px plus bottom 8 gives 24; with an offset of 300 the result is
     * 300; with an offset of 10 it stays 24.
     */
    fun edgeInsets(context: Context, mapPaddingSize: MapPaddingSize): EdgeInsets {
        val paddingBottom = toPixels(
            context = context,
            dimensionSize = mapPaddingSize.bottomDimen,
            size = mapPaddingSize.bottom
        ).toDouble().let { paddingPixels ->
            mapPaddingSize.bottomSheetOffset?.toDouble()?.let { bottomSheetOffset ->
                max(paddingPixels, bottomSheetOffset)
            } ?: paddingPixels
        }
        // EdgeInsets takes its values in the order top, left, bottom, right, hence the inline
        // labels.
        return EdgeInsets(
            /* top = */
            toPixels(
                context = context,
                dimensionSize = mapPaddingSize.topDimen,
                size = mapPaddingSize.top
            ).toDouble(),
            /* left = */
            toPixels(
                context = context,
                dimensionSize = mapPaddingSize.leftDimen,
                size = mapPaddingSize.left
            ).toDouble(),
            /* bottom = */
            paddingBottom,
            /* right = */
            toPixels(
                context = context,
                dimensionSize = mapPaddingSize.rightDimen,
                size = mapPaddingSize.right
            ).toDouble(),
        )
    }

    private fun toPixels(
        context: Context,
        @DimenRes dimensionSize: Int?,
        size: Int?
    ): Int {
        // A null resource id counts as 0; a failed lookup is logged and also counts as 0, so a bad
        // resource does not stop the inset from being built.
        var padding = dimensionSize?.let {
            try {
                context.resources.getDimensionPixelSize(it)
            } catch (e: Exception) {
                logThrowable(MapPaddingHelper::class.java, e)
                0
            }
        } ?: 0
        // The raw size is added without density conversion, so it must already be in pixels.
        // Example: 24 px from the resource plus size 10 gives 34; both null gives 0.
        if (size != null) {
            padding += size
        }
        return padding
    }

    /**
     * Top-type anchors get a negative offset and bottom-type anchors a positive one; any anchor
     * not listed gets 0.
     */
    fun textAnchorOffset(textAnchor: MapTextAnchor): Float {
        return when (textAnchor) {
            MapTextAnchor.POINT_TOP,
            MapTextAnchor.ICON_TOP -> -0.5f
            MapTextAnchor.POINT_BOTTOM,
            MapTextAnchor.ICON_BOTTOM -> 0.5f
            MapTextAnchor.DESTINATION_ICON_CENTER -> -0.3f
            MapTextAnchor.ICON_TOOLTIP -> -0.2f
            else -> 0.0f
        }
    }

    /**
     * Uses the first source that is set, in this order: color resource, then theme attribute, then
     * literal color; with none set the result is 0.
     */
    fun resolveColor(context: Context, color: MapColorSpec): Int =
        when {
            color.colorResId != null -> context.getColorCompat(color.colorResId)
            color.attrResId != null -> context.resolveThemeAttr(color.attrResId)
            else -> color.color.orZero()
        }
}
