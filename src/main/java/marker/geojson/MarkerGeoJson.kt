/*
 * Models a GeoJSON FeatureCollection of point markers for Gson to serialize. Each feature pairs a
 * Point geometry with a flat properties object holding marker, icon, info-window and text
 * settings. The fixed type strings sit in class bodies, and Properties overrides equality so that
 * its arrays are compared by content.
 */
package marker.geojson

import androidx.annotation.ColorInt
import com.google.gson.annotations.SerializedName

/**
 * Only features has an explicit key. Under Gson's default naming, id, clustered, clusterLayerId
 * and priority are written under their Kotlin field names.
 */
data class MarkerGeoJson(
    @SerializedName("features") val features: List<Feature>,
    val id: String,
    val clustered: Boolean,
    val clusterLayerId: String,
    val priority: Int,
)  {
    /**
     * Because it is declared in the body and not the constructor, the data-class equals, hashCode,
     * copy and toString ignore it, and every instance holds the same value.
     */
    @SerializedName("type") val type: String = "FeatureCollection"

    data class Feature(
        @SerializedName("geometry") val geometry: Geometry,
        @SerializedName("properties") val properties: Properties
    ) {
        @SerializedName("type") val type: String = "Feature"

        /**
         * In GeoJSON a position lists longitude before latitude, so the order of this list
         * matters.
         */
        data class Geometry(
            @SerializedName("coordinates") val coordinates: List<Double>
        ) {
            @SerializedName("type") val type: String = "Point"
        }

        data class Properties(
            @SerializedName("marker_id") val markerId: String,
            @SerializedName("isDraggable") val isDraggable: Boolean,
            @SerializedName("isClickable") val isClickable: Boolean,
            @SerializedName("markerAnimation") val markerAnimation: String,
            @SerializedName("markerAnimation_id") val markerAnimationId: Int,
            @SerializedName("markerInfoView_id") val markerinfoviewId: String?,
            @SerializedName("markerInfoView_offset") val markerinfoviewOffset: Array<Float?>?,
            @SerializedName("markerInfoView_show") val markerinfoviewShow: Boolean?,
            @SerializedName("icon_id") val iconId: String?,
            @SerializedName("icon_offset") val iconOffset: Array<Float?>?,
            @SerializedName("icon_scale") val iconScale: Float,
            @SerializedName("text_text") val textText: String?,
            @SerializedName("text_offset") val textOffset: Array<Float?>,
            @SerializedName("text_size") val textTextsize: Float?,
            @SerializedName("text_color") @ColorInt val textColor: Int?
        ) {
            // Array properties are compared and hashed by content
            override fun equals(other: Any?): Boolean {
                // Scalar and nullable non-array fields use ==, which treats two nulls as equal.
                if (this === other) return true
                if (other !is Properties) return false
                if (markerId != other.markerId) return false
                if (isDraggable != other.isDraggable) return false
                if (isClickable != other.isClickable) return false
                if (markerAnimation != other.markerAnimation) return false
                if (markerAnimationId != other.markerAnimationId) return false
                if (markerinfoviewId != other.markerinfoviewId) return false
                // Two nullable arrays are equal when both are null, or when both are present with
                // the same elements in the same order. One null and one present makes them
                // unequal.
                if (markerinfoviewOffset != null) {
                    if (other.markerinfoviewOffset == null) return false
                    if (!markerinfoviewOffset.contentEquals(other.markerinfoviewOffset)) return false
                } else if (other.markerinfoviewOffset != null) return false
                if (markerinfoviewShow != other.markerinfoviewShow) return false
                if (iconId != other.iconId) return false
                if (iconOffset != null) {
                    if (other.iconOffset == null) return false
                    if (!iconOffset.contentEquals(other.iconOffset)) return false
                } else if (other.iconOffset != null) return false
                if (iconScale != other.iconScale) return false
                if (textText != other.textText) return false
                // textOffset is non-null, so it is compared by content directly, with no null
                // branch.
                if (!textOffset.contentEquals(other.textOffset)) return false
                if (textTextsize != other.textTextsize) return false
                if (textColor != other.textColor) return false
                return true
            }

            /**
             * Mixes the same fields as equals, in the same order, so equal objects get equal
             * hashes; a field added to one must be added to the other. Each step multiplies by 31
             * and adds the next hash, a null adds 0, and Int overflow wraps. For example, with
             * markerId hashing to h, a draggable marker reaches 31*h + 1231, because true hashes
             * to 1231 on the JVM.
             */
            override fun hashCode(): Int {
                var result = markerId.hashCode()
                result = 31 * result + isDraggable.hashCode()
                result = 31 * result + isClickable.hashCode()
                result = 31 * result + markerAnimation.hashCode()
                result = 31 * result + markerAnimationId
                result = 31 * result + (markerinfoviewId?.hashCode() ?: 0)
                result = 31 * result + (markerinfoviewOffset?.contentHashCode() ?: 0)
                result = 31 * result + (markerinfoviewShow?.hashCode() ?: 0)
                result = 31 * result + (iconId?.hashCode() ?: 0)
                result = 31 * result + (iconOffset?.contentHashCode() ?: 0)
                result = 31 * result + iconScale.hashCode()
                result = 31 * result + (textText?.hashCode() ?: 0)
                result = 31 * result + textOffset.contentHashCode()
                result = 31 * result + (textTextsize?.hashCode() ?: 0)
                result = 31 * result + (textColor ?: 0)
                return result
            }
        }
    }
}
