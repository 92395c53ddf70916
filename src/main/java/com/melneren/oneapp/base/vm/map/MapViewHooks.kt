/*
 * Map contract from which callers get camera position and idle listeners and an interaction
 * callback, and through which they push MapLocation updates.
 */
package com.melneren.oneapp.base.vm.map

import location2.MapLocation
import app.map.MapCameraIdleListener
import app.map.MapCameraPositionListener
import oneapp.mapdata.listeners.MapInteractionCallback

interface MapViewHooks {
    fun getConfig(): MapCameraPositionListener
    fun getMapListener(): MapInteractionCallback
    fun updateLocation(locationData: MapLocation)
    fun observeCameraState(): MapCameraIdleListener
}
