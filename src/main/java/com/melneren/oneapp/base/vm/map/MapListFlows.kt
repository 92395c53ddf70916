package com.melneren.oneapp.base.vm.map

import kotlinx.coroutines.flow.StateFlow as t_2
import map.area.MapAreaCircle
import app.route.MapRoute

/**
 * Each stream emits whole lists of area circles or map routes.
 */
interface MapListFlows {
    fun observeSegments(): t_2<List<MapAreaCircle>>
    fun observeRoutes(): t_2<List<MapRoute>>
}
