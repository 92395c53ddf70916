/*
 * Wraps one marker and hands equality, hashing and printing to it, so wrappers of equal markers
 * are equal.
 */
package app.map.marker

public class MarkerWrapper(private val marker: MapMarkerInfo) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MarkerWrapper) return false

        if (marker != other.marker) return false

        return true
    }

    public override fun hashCode(): Int = marker.hashCode()

    public override fun toString(): String = "MarkerWrapper(marker=$marker)"
}
