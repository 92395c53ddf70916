/*
 * Describes an icon drawn on a map: its image source (a bitmap, a drawable resource or a URL), its
 * size, anchor, scale and an id. Instances come only from Builder. A Builder starts from a bitmap,
 * a drawable resource or an existing icon, then chained setters adjust the id, anchor and size.
 * build() then resolves the id from whichever sources are present.
 */
package app.mapicon

import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import app.resources2.DimenResources
import oneapp.mapdata.icon.MapIconAnchor
import oneapp.utilsnative.extensions.dash
import java.util.UUID

class MapIcon private constructor(
    val id: String,
    val bitmap: Bitmap?,
    val url: String?,
    val resId: Int?,
    val size: MapIconSize,
    val anchor: MapIconAnchor,
    val scale: Float
) {

    class Builder {

        constructor(bitmap: Bitmap) {
            setBitmap(bitmap)
        }

        constructor(@DrawableRes iconResId: Int) {
            setResId(iconResId)
        }

        /**
         * Copies the id, image sources, size and anchor from an existing icon. The copied id is
         * only a fallback, because hasId stays false until setId is called.
         */
        constructor(iconInfo: MapIcon) {
            id = iconInfo.id
            bitmap = iconInfo.bitmap
            iconResId = iconInfo.resId
            iconSize = iconInfo.size
            iconUrl = iconInfo.url
            anchor = iconInfo.anchor
        }

        private var id: String? = null
        /**
         * Marks an id given through setId, which resolveId prefers over every other source.
         */
        private var hasId: Boolean = false
        private var bitmap: Bitmap? = null
        private var iconResId: Int? = null
        /**
         * The default size is 24 by 24, using the dimen_24 resource for both sides.
         */
        private var iconSize: MapIconSize =
            MapIconSize.DimenSize(DimenResources.dimen_24, DimenResources.dimen_24).build()
        private var iconUrl: String? = null
        private var anchor: MapIconAnchor = MapIconAnchor.CENTER

        private var scale: Float = 1f

        private fun setResId(@DrawableRes iconResId: Int): Builder {
            this.iconResId = iconResId
            return this
        }

        fun setBitmap(bitmap: Bitmap): Builder {
            this.bitmap = bitmap
            return this
        }

        fun setId(id: String): Builder {
            hasId = true
            this.id = id
            return this
        }

        fun setAnchor(anchor: MapIconAnchor): Builder {
            this.anchor = anchor
            return this
        }

        fun setSize(iconSize: MapIconSize): Builder {
            this.iconSize = iconSize
            return this
        }

        fun build(): MapIcon = MapIcon(
            id = resolveId(
                iconResId = iconResId,
                iconUrl = iconUrl,
                bitmap = bitmap,
                id = id,
                iconSize = iconSize.toString()
            ),
            size = iconSize,
            resId = iconResId,
            bitmap = bitmap,
            url = iconUrl,
            anchor = anchor,
            scale = scale
        )

        // An explicitly set id wins, then the URL, then an id derived from the resource, the bitmap or a random UUID
        private fun resolveId(
            iconUrl: String?,
            bitmap: Bitmap?,
            id: String?,
            @DrawableRes iconResId: Int?,
            iconSize: String
        ): String = if (hasId && id != null) {
            id
        } else when {
            !iconUrl.isNullOrBlank() -> iconUrl

            // A null id means none was copied or set, so one is derived here. A copied id skips
            // this branch and is kept by the final one.
            id == null -> when {
                // For example, resource 7 with the default size gives "7", then String.dash(),
                // then the size's toString text, so the same drawable at two sizes gets two ids.
                iconResId != null -> iconResId.toString() + String.dash() + iconSize
                bitmap != null -> bitmap.hashCode().toString()
                else -> UUID.randomUUID().toString()
            }

            else -> id
        }
    }
}
