/*
 * Wraps a geocoder ImageInfo as a CountableIdentifiable, using the image info itself as id and as
 * the only basis for equality and hashing.
 */
package gallery

import app.counter.CountableIdentifiable
import geocoder.GeocoderResult

class UnifiedMapGalleryItemWrapper(val item: GeocoderResult.ImageInfo) : CountableIdentifiable {
    override val id: Any
        get() = item

    private var position: Int = 0

    override val count: Int get() = position

    /**
     * Two wrappers are equal exactly when their image infos are equal; the private position plays
     * no part.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnifiedMapGalleryItemWrapper) return false

        if (item != other.item) return false

        return true
    }

    override fun hashCode(): Int {
        return item.hashCode()
    }

    override fun toString(): String {
        return "UnifiedMapGalleryItemWrapper(item=$item)"
    }


}
