package app.map

import app.map.camera.MapCameraInfo

/**
 * Idle reports MapCameraInfoImpl, while position updates report MapCameraInfoTouch.
 */
fun interface MapCameraIdleListener {

    /**
     * Notifies when map camera stops moving and is in idle state
     */
    fun onCameraIdle(cameraInfo: MapCameraInfo.MapCameraInfoImpl)
}
