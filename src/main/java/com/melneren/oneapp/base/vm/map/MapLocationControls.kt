package com.melneren.oneapp.base.vm.map

import kotlinx.coroutines.flow.StateFlow as t_2
import app.map.MapButton

interface MapLocationControls {
    fun observeAlerts(): t_2<MapButton>
    fun observeFollowMode(): t_2<MapButton>
    /**
     * Defaults to true, so callers passing no flag count as user interaction.
     */
    fun onUserLocationButtonClick(withUserInteraction: Boolean = true)
    fun observeLocationButtonState(): t_2<MapButton>
}
