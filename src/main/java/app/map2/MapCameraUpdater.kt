/*
 * Moves a MapboxMap camera for three kinds of operation: framing a set of coordinates, centering
 * one point at a given zoom, and changing only the zoom. Each method first builds camera options
 * whose padding comes from MapPaddingHelper.edgeInsets. It then applies them at once with
 * setCamera, or animates them through the flyTo/easeTo plugin using the operation's duration. The
 * object has no fields, so calls do not depend on each other.
 */
package app.map2

import android.content.Context
import app.map.MapCamera
import app.map3.Animation2
import app.mapdata.model.MapPaddingSize
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.easeTo
import com.mapbox.maps.plugin.animation.flyTo
import oneapp.mapboxcore.ext.mapBoxPoint
import oneapp.utilsnative.extensions.orEmptyList

/**
 * Handles requests to update camera position, zoom and animations.
 */
internal object MapCameraUpdater {

    fun fitCamera(
        context: Context,
        mapBoxMap: MapboxMap,
        action: MapCamera.CameraOperation.BoundsLocation,
        paddingSize: MapPaddingSize
    ) {
        // A null bounds list and an empty one both end the call here, so the camera does not move
        // when there is nothing to frame.
        val coordinates = action.bounds?.map { it.mapBoxPoint() }.orEmptyList()
        if (coordinates.isEmpty()) return
        val padding = MapPaddingHelper.edgeInsets(context, paddingSize)
        // cameraForCoordinates works out a center and zoom that fit every point inside the view
        // once the padding insets are taken off.
        val mapCenterCamera = mapBoxMap.cameraForCoordinates(
            coordinates,
            padding
        )
        // There is no final else, so an animation type other than Instant2, Normal or Ease leaves
        // the camera where it is; Normal flies along an arc and Ease interpolates directly.
        if (action.animationType == Animation2.Instant2) {
            mapBoxMap.setCamera(mapCenterCamera)
        } else if (action.animationType is Animation2.Normal) {
            mapBoxMap.flyTo(
                mapCenterCamera,
                MapAnimationOptions.Builder().duration(action.animationType.duration).build())
        } else if (action.animationType is Animation2.Ease) {
            mapBoxMap.easeTo(
                mapCenterCamera,
                MapAnimationOptions.Builder().duration(action.animationType.duration).build())
        }
    }

    fun moveCameraToPoint(
        context: Context,
        mapBoxMap: MapboxMap,
        action: MapCamera.CameraOperation.PointLocation,
        paddingSize: MapPaddingSize
    ) {
        // Center, zoom and padding go into one update, so the point is centered within the padded
        // area rather than the full view.
        val mapCameraUpdate = CameraOptions.Builder()
            .center(action.location.mapBoxPoint())
            .zoom(action.zoom)
            .padding(MapPaddingHelper.edgeInsets(context, paddingSize))
            .build()
        // Unlike fitCamera, every non-instant type, Ease included, is animated with flyTo using
        // that type's duration.
        if (action.animationType == Animation2.Instant2) {
            mapBoxMap.setCamera(mapCameraUpdate)
        } else {
            mapBoxMap.flyTo(
                mapCameraUpdate,
                MapAnimationOptions.Builder().duration(action.animationType.duration).build())
        }
    }

    fun zoomCamera(
        context: Context,
        mapBoxMap: MapboxMap,
        action: MapCamera.CameraOperation.Zoom,
        paddingSize: MapPaddingSize
    ) {
        // Only zoom and padding are set, so the current center is kept.
        val mapCameraUpdate = CameraOptions.Builder()
            .zoom(action.zoom)
            .padding(MapPaddingHelper.edgeInsets(context, paddingSize))
            .build()
        // Uses the same instant-or-flyTo choice as moveCameraToPoint.
        if (action.animationType == Animation2.Instant2) {
            mapBoxMap.setCamera(mapCameraUpdate)
        } else {
            mapBoxMap.flyTo(
                mapCameraUpdate,
                MapAnimationOptions.Builder().duration(action.animationType.duration).build())
        }
    }
}
