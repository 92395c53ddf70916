/*
 * Map contract exposing StateFlows of circle areas as segments and of routes.
 */
package com.melneren.oneapp.base.vm.map

import kotlinx.coroutines.flow.StateFlow
import map.area.MapAreaCircle
import app.route.MapRoute

interface MapListFlows {
    fun observeSegments(): StateFlow<List<MapAreaCircle>>
    fun observeRoutes(): StateFlow<List<MapRoute>>
}
