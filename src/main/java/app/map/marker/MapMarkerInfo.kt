/*
 * Immutable description of a map marker that only its nested builder can make. The builder holds
 * mutable defaults, its setters chain by returning the builder, and build() copies every field
 * into a new MapMarkerInfo. copyFrom and withInfoWindow start a builder from an existing marker,
 * so one field can change while the rest, the id included, carry over. Equality, hashing and
 * toString cover all twelve fields, so two markers are equal only when every field matches,
 * including the info window's timestamp.
 */
package app.map.marker

import app.mapicon.MapIcon
import java.util.UUID
import map.label.MapLabel
import oneapp.domain.dto.map.MapLatLng
import oneapp.utilsnative.extensions.empty

/**
 * The constructor is private and reads each builder field once, so changing the builder later
 * leaves a built marker untouched.
 */
public class MapMarkerInfo private constructor(builder: MapMarkerInfoBuilder) {
    public val markerId: String = builder.markerId

    public val position: MapLatLng = builder.position

    public val draggable: Boolean = builder.draggable
    public val clickable: Boolean = builder.clickable

    public val icon: MapIcon? = builder.icon

    public val text: MapLabel? = builder.text

    public val payload: Any? = builder.payload

    public val clustered: Boolean = builder.clustered

    public val clusterLayerId: String = builder.clusterLayerId

    public val zIndex: Int = builder.zIndex

    public val markerAnimation: MarkerAnimation = builder.markerAnimation

    public val markerInfoWindow: MarkerInfoWindow? = builder.markerInfoWindow

    public companion object {

    }

    /**
     * The payload is compared with its own equals, so a payload without value equality makes
     * otherwise identical markers unequal.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapMarkerInfo) return false

        if (markerId != other.markerId) return false
        if (position != other.position) return false
        if (draggable != other.draggable) return false
        if (clickable != other.clickable) return false
        if (icon != other.icon) return false
        if (text != other.text) return false
        if (payload != other.payload) return false
        if (clustered != other.clustered) return false
        if (clusterLayerId != other.clusterLayerId) return false
        if (zIndex != other.zIndex) return false
        if (markerAnimation != other.markerAnimation) return false
        if (markerInfoWindow != other.markerInfoWindow) return false

        return true
    }

    /**
     * Uses the 31-multiplier scheme over the same fields that equals compares, with null fields
     * counting as 0, so equal markers hash alike.
     */
    public override fun hashCode(): Int {
        var result = markerId.hashCode()
        result = 31 * result + position.hashCode()
        result = 31 * result + draggable.hashCode()
        result = 31 * result + clickable.hashCode()
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (payload?.hashCode() ?: 0)
        result = 31 * result + clustered.hashCode()
        result = 31 * result + clusterLayerId.hashCode()
        result = 31 * result + zIndex
        result = 31 * result + markerAnimation.hashCode()
        result = 31 * result + (markerInfoWindow?.hashCode() ?: 0)
        return result
    }

    /**
     * The labels differ from the property names (id, isDraggable, isClickable, mapIcon,
     * payloadObject), and only the id and the cluster layer are quoted.
     */
    public override fun toString(): String = "MapMarkerInfo(" +
            "id='$markerId', " +
            "position=$position, " +
            "isDraggable=$draggable, " +
            "isClickable=$clickable, " +
            "mapIcon=$icon, " +
            "text=$text, " +
            "payloadObject=$payload, " +
            "clustered=$clustered, " +
            "clusterLayerId='$clusterLayerId', " +
            "zIndex=$zIndex, " +
            "markerAnimation=$markerAnimation, " +
            "markerInfoWindow=$markerInfoWindow)"

    /**
     * draggable, clusterLayerId and markerAnimation have no setters, so they keep their defaults
     * unless copyFrom brings them in from a marker.
     */
    public class MapMarkerInfoBuilder() {
        /**
         * Each new builder draws a fresh random UUID, so two markers built without setMarkerId get
         * different ids.
         */
        internal var markerId: String = UUID.randomUUID().toString()

        internal var position: MapLatLng = MapLatLng.empty()
        internal var draggable: Boolean = false
        internal var clickable: Boolean = false
        internal var icon: MapIcon? = null
        internal var text: MapLabel? = null
        internal var payload: Any? = null
        internal var zIndex: Int = 0
        internal var clustered: Boolean = false
        internal var clusterLayerId: String = "default.cluster.layer"
        internal var markerAnimation: MarkerAnimation = MarkerAnimation.NoAnimation
        internal var markerInfoWindow: MarkerInfoWindow? = null

        /**
         * Can be called again; each call makes a new marker from the current values, and a reused
         * builder repeats the same id.
         */
        public fun build(): MapMarkerInfo = MapMarkerInfo(this)

        public fun currentMarkerId(): String = markerId

        public fun setMarkerId(id: String): MapMarkerInfoBuilder {
            markerId = id
            return this
        }

        public fun setPayloadObject(payloadObject: Any?): MapMarkerInfoBuilder {
            payload = payloadObject
            return this
        }

        public fun setPosition(position: MapLatLng): MapMarkerInfoBuilder {
            this.position = position
            return this
        }

        public fun setInfoWindow(markerInfoWindow: MarkerInfoWindow?): MapMarkerInfoBuilder {
            this.markerInfoWindow = markerInfoWindow
            return this
        }

        public fun setIcon(icon: MapIcon?): MapMarkerInfoBuilder {
            this.icon = icon
            return this
        }

        public fun setText(text: MapLabel?): MapMarkerInfoBuilder {
            this.text = text
            return this
        }

        public fun setZIndex(zIndex: Int): MapMarkerInfoBuilder {
            this.zIndex = zIndex
            return this
        }

        public fun setClustered(clustered: Boolean): MapMarkerInfoBuilder {
            this.clustered = clustered
            return this
        }

        public fun setClickable(isClickable: Boolean): MapMarkerInfoBuilder {
            clickable = isClickable
            return this
        }

        /**
         * Overwrites every field, the id included, so build() gives a marker equal to the source
         * until a setter changes something.
         */
        public fun copyFrom(marker: MapMarkerInfo): MapMarkerInfoBuilder {
            markerId = marker.markerId
            position = marker.position
            draggable = marker.draggable
            clickable = marker.clickable

            icon = marker.icon

            text = marker.text

            payload = marker.payload
            zIndex = marker.zIndex
            clustered = marker.clustered
            clusterLayerId = marker.clusterLayerId

            markerAnimation = marker.markerAnimation
            markerInfoWindow = marker.markerInfoWindow
            return this
        }

        // Copies the marker and toggles the visibility of its info window, keeping the window text.
        public fun withInfoWindow(marker: MapMarkerInfo): MapMarkerInfoBuilder {
            // copyFrom runs first, so markerInfoWindow below is the source marker's window and not
            // an earlier builder value.
            copyFrom(marker)
            val windowText = markerInfoWindow?.text ?: String.empty
            // Builds a fresh window: visible true becomes false, false becomes true, and a missing
            // window starts shown with empty text, so the visibility always differs from before.
            markerInfoWindow = MarkerInfoWindow.MarkerInfoWindowBuilder(
                /* markerId = */ marker.markerId,
                /* text = */ windowText,
                /* show = */ markerInfoWindow?.visible?.not() ?: true,
            ).build()
            return this
        }
    }
}
