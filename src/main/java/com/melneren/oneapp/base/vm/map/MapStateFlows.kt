package com.melneren.oneapp.base.vm.map

import kotlinx.coroutines.flow.SharedFlow as n_2
import kotlinx.coroutines.flow.StateFlow as t_2
import app.mapdata.model.MapPaddingSize
import app.map.MapCamera

/**
 * Exposes padding size and camera operations as two separate streams.
 */
interface MapStateFlows {
    fun observeState(): t_2<MapPaddingSize>
    public fun observeEvents(): n_2<MapCamera.CameraOperation>
}
