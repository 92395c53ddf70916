package app.listeners

import app.map.camera.MapCameraInfo

/**
 * Defines a listener for receiving camera information.
 */
interface CameraInfoListener {
    /**
     * Called with camera information.
     *
     * @param cameraInfo The camera information.
     */
    fun onCameraInfo(cameraInfo: MapCameraInfo.MapCameraInfoImpl)

    /**
     * Called with the latest camera information.
     *
     * @param latestCameraInfo The latest camera information.
     */
    fun onLatestCameraInfo(latestCameraInfo: MapCameraInfo.MapCameraInfoImpl)
}
