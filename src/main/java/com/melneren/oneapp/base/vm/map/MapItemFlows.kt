package com.melneren.oneapp.base.vm.map

import kotlinx.coroutines.flow.StateFlow as t_2
import app.map.marker.MapMarkerInfo

/**
 * Selected markers and all markers are observed as separate lists of marker info.
 */
interface MapItemFlows {
    fun observeSelectedItems(): t_2<List<MapMarkerInfo>>
    fun observeItems(): t_2<List<MapMarkerInfo>>
}
