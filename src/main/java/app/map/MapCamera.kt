/*
 * Camera contract for a map view: it is set up from layout attributes with init, idle and position
 * listeners are registered, and moveCamera applies a CameraOperation with padding. An operation
 * either centres on a point at a zoom, fits a set of bounds, or only changes zoom, and each
 * carries an Animation2.
 */
package app.map

import android.util.AttributeSet
import app.map3.Animation2
import app.mapdata.model.MapPaddingSize
import oneapp.domain.dto.map.MapLatLng

interface MapCamera {
    fun moveCamera(operation: CameraOperation, paddingSize: MapPaddingSize)

    fun init(attrs: AttributeSet?)

    fun setOnMapCameraIdleListener(callback: MapCameraIdleListener?)
    fun setOnMapCameraPositionUpdateListener(callback: MapCameraPositionListener?)

    /**
     * Object representing operation with map camera: moving camera to some point, to map bounds or setting camera zoom
     */
    sealed class CameraOperation {
        // Zoom defaults to 17.0 when the caller omits it.
        data class PointLocation(val location: MapLatLng, val zoom:Double = 17.0, val animationType: Animation2)
            : CameraOperation()

        class BoundsLocation (bounds: List<MapLatLng>, val animationType: Animation2) : CameraOperation() {
            /**
             * Duplicates and points with a NaN coordinate are dropped first. An empty result
             * becomes null. A single survivor becomes itself plus four corners offset by ±0.0005
             * degrees, giving a box about 0.001 degrees wide. For example, (10, 20) adds (10.0005,
             * 20.0005), (9.9995, 20.0005), (10.0005, 19.9995) and (9.9995, 19.9995). Two or more
             * points pass through unchanged.
             */
            val bounds: List<MapLatLng>? = bounds.distinct().filterNot { it.lat.isNaN() || it.lng.isNaN() }.let {
                when (it.size) {
                    0 -> null
                    1 -> it.first().let {
                        listOf(it,
                            it.copy(lat = it.lat + 0.0005, lng = it.lng + 0.0005),
                            it.copy(lat = it.lat - 0.0005, lng = it.lng + 0.0005),
                            it.copy(lat = it.lat + 0.0005, lng = it.lng - 0.0005),
                            it.copy(lat = it.lat - 0.0005, lng = it.lng - 0.0005))
                    }
                    else -> it
                }
            }

            /**
             * Compares the filtered bounds, not the constructor input, so two inputs that differ
             * only by duplicate or NaN points are equal.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is BoundsLocation) return false

                if (animationType != other.animationType) return false
                if (bounds != other.bounds) return false

                return true
            }

            override fun hashCode(): Int {
                var result = animationType.hashCode()
                // Null bounds hash as 0, which matches equals treating two null bounds as equal.
                result = 31 * result + (bounds?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "BoundsLocation(animationType=$animationType, bounds=$bounds)"
            }

        }

        data class Zoom(val zoom:Double, val animationType: Animation2) : CameraOperation()
    }
}
