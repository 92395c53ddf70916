package app.map

import app.map.camera.MapCameraInfo

/**
 * A fun interface, so a Kotlin lambda can serve as the listener.
 */
fun interface MapCameraPositionListener {

    /**
     * Notifies when map camera position is updated
     */
    fun onCameraPositionUpdate(cameraInfo:MapCameraInfo.MapCameraInfoTouch)
}
