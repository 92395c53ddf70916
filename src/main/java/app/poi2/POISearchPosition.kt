package app.poi2

// The zoom level is truncated toward zero by ZoomLevel.toInt
import app.domain.map.ZoomLevel
import oneapp.domain.dto.map.MapLatLng

data class POISearchPosition(
    val nwCorner: MapLatLng,
    val seCorner: MapLatLng,
    val precision: Precision,
) {
    /**
     * The constructor does not validate value; only fromZoomLevel keeps it within 1 to 10.
     */
    data class Precision(val value: Int) {
        companion object {
            // Maps a map zoom level to a search precision bucket from 1 to 10
            fun fromZoomLevel(zoomLevel: Double): Precision {
                // Zoom integers pair up, so 7 and 8 both give Precision(4), 2 and below give 1,
                // and 19 and above give 10.
                return when (ZoomLevel(zoomLevel).toInt()) {
                    in Int.MIN_VALUE..2 -> Precision(1)
                    in 3..4 -> Precision(2)
                    in 5..6 -> Precision(3)
                    in 7..8 -> Precision(4)
                    in 9..10 -> Precision(5)
                    in 11..12 -> Precision(6)
                    in 13..14 -> Precision(7)
                    in 15..16 -> Precision(8)
                    in 17..18 -> Precision(9)
                    else -> Precision(10)
                }
            }
        }
    }
}
