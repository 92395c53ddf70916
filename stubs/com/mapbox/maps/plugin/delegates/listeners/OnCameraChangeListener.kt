// Stand-in for Mapbox Maps plugins: told whenever the camera changes.
package com.mapbox.maps.plugin.delegates.listeners

import com.mapbox.maps.CameraState

fun interface OnCameraChangeListener {
    fun onCameraChanged(eventData: CameraChangedEventData)
}

/** The camera after the change. */
class CameraChangedEventData(val cameraState: CameraState)
