/*
 * Map contract exposing padding size as a StateFlow and camera operations as a SharedFlow, which
 * need not hold a current value.
 */
package com.melneren.oneapp.base.vm.map

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import app.mapdata.model.MapPaddingSize
import app.map.MapCamera

interface MapStateFlows {
    fun observeState(): StateFlow<MapPaddingSize>
    public fun observeEvents(): SharedFlow<MapCamera.CameraOperation>
}
