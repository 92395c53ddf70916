/*
 * Describes a map camera snapshot by its center, four corners and zoom, and decides whether two
 * snapshots count as the same view. isNear demands equal zoom values and each of the five points
 * within the balance tolerance, while equals demands exact matches. MapCameraInfoTouch adds a
 * touch-movement flag to equality, hash and text.
 */
package app.map.camera

import app.domain.map.ZoomLevel
import oneapp.domain.dto.map.MapLatLng

abstract class MapCameraInfo(
    val currentMapCenter: MapLatLng,
    val southEastCorner: MapLatLng,
    val southWestCorner: MapLatLng,
    val northWestCorner: MapLatLng,
    val northEastCorner: MapLatLng,
    val currentZoom: ZoomLevel
) {
    companion object {
        /**
         * Tolerance handed to MapLatLng.isNear for each of the five point comparisons.
         */
        private const val balance = 500.0
    }


    /**
     * Is near. True if this MapCameraInfo has the same zoom level as other and the [balance] relative to all the map corners is lower to the value define
     */
    fun isNear(other: MapCameraInfo?): Boolean {
        // A null other is never near anything.
        if (other == null) return false
        // Zoom is compared by its value first, and a zoom change alone makes the cameras not near,
        // whatever the points.
        if (this.currentZoom.value != other.currentZoom.value) return false
        // All five checks run before the result is combined, so one point out of tolerance makes
        // the whole answer false.
        val diffCurrentCenter = this.currentMapCenter.isNear(other.currentMapCenter, balance)
        val diffSouthEastCorner = this.southEastCorner.isNear(other.southEastCorner, balance)
        val diffSouthWestCorner = this.southWestCorner.isNear(other.southWestCorner, balance)
        val diffNorthWestCorner = this.northWestCorner.isNear(other.northWestCorner, balance)
        val diffNorthEastCorner = this.northEastCorner.isNear(other.northEastCorner, balance)
        return (diffCurrentCenter &&
            diffSouthEastCorner &&
            diffSouthWestCorner &&
            diffNorthWestCorner &&
            diffNorthEastCorner)
    }

    /**
     * Open concrete subclass adding nothing to the base; it inherits equality, hash and text from
     * MapCameraInfo.
     */
    open class MapCameraInfoImpl(
        currentMapCenter: MapLatLng,
        southEastCorner: MapLatLng,
        southWestCorner: MapLatLng,
        northWestCorner: MapLatLng,
        northEastCorner: MapLatLng,
        currentZoom: ZoomLevel
    ) : MapCameraInfo(
        currentMapCenter,
        southEastCorner,
        southWestCorner,
        northWestCorner,
        northEastCorner,
        currentZoom
    )

    class MapCameraInfoTouch(
        currentMapCenter: MapLatLng,
        southEastCorner: MapLatLng,
        southWestCorner: MapLatLng,
        northWestCorner: MapLatLng,
        northEastCorner: MapLatLng,
        currentZoom: ZoomLevel,
        val isMovingByTouch: Boolean
    ) : MapCameraInfoImpl(
        currentMapCenter,
        southEastCorner,
        southWestCorner,
        northWestCorner,
        northEastCorner,
        currentZoom
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MapCameraInfoTouch) return false
            // The base check compares the center, corners and zoom; only after that does the touch
            // flag decide.
            if (!super.equals(other)) return false

            if (isMovingByTouch != other.isMovingByTouch) return false

            return true
        }

        /**
         * Folds the flag into the base hash with the same 31 multiplier, keeping it consistent
         * with equals.
         */
        override fun hashCode(): Int {
            var result = super.hashCode()
            result = 31 * result + isMovingByTouch.hashCode()
            return result
        }

        /**
         * Appends the flag after the full base text, closing bracket included.
         */
        override fun toString(): String {
            return super.toString() + ", isMovingByTouch=$isMovingByTouch)"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapCameraInfo) return false

        if (currentMapCenter != other.currentMapCenter) return false
        if (southEastCorner != other.southEastCorner) return false
        if (southWestCorner != other.southWestCorner) return false
        if (northWestCorner != other.northWestCorner) return false
        if (northEastCorner != other.northEastCorner) return false
        if (currentZoom != other.currentZoom) return false

        return true
    }

    /**
     * Hash combines the same six fields equals compares, each step as result times 31 plus the
     * next field's hash.
     */
    override fun hashCode(): Int {
        var result = currentMapCenter.hashCode()
        result = 31 * result + southEastCorner.hashCode()
        result = 31 * result + southWestCorner.hashCode()
        result = 31 * result + northWestCorner.hashCode()
        result = 31 * result + northEastCorner.hashCode()
        result = 31 * result + currentZoom.hashCode()
        return result
    }

    override fun toString(): String =
        "MapCameraInfo(" +
            "currentMapCenter=$currentMapCenter, " +
            "southEastCorner=$southEastCorner, " +
            "southWestCorner=$southWestCorner, " +
            "northWestCorner=$northWestCorner, " +
            "northEastCorner=$northEastCorner, " +
            "currentZoom=$currentZoom)"

}
