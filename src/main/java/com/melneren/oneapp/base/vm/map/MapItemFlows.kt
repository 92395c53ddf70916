/*
 * Map contract exposing marker info lists as StateFlows: selected items and items.
 */
package com.melneren.oneapp.base.vm.map

import kotlinx.coroutines.flow.StateFlow
import app.map.marker.MapMarkerInfo

interface MapItemFlows {
    fun observeSelectedItems(): StateFlow<List<MapMarkerInfo>>
    fun observeItems(): StateFlow<List<MapMarkerInfo>>
}
