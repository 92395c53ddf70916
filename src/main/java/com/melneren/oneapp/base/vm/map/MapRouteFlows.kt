/*
 * Map contract exposing history as a StateFlow of POI info lists.
 */
package com.melneren.oneapp.base.vm.map

import kotlinx.coroutines.flow.StateFlow
import app.poi.MapPoiInfo

interface MapRouteFlows {
    fun observeHistory(): StateFlow<List<MapPoiInfo>>
}
