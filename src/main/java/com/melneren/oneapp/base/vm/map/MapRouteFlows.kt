package com.melneren.oneapp.base.vm.map

import kotlinx.coroutines.flow.StateFlow as t_2
import app.poi.MapPoiInfo

/**
 * Exposes a single stream: the history as a list of points of interest.
 */
interface MapRouteFlows {
    fun observeHistory(): t_2<List<MapPoiInfo>>
}
