package app.map

import location2.LocationListener
import mapconfig.GpsToggleState

interface UserLocationConfigurable {

    /**
     * Sets user location state on the map
     */
    fun setUserLocationConfig(config: GpsToggleState)
    /**
     * Separate from the toggle state: this sets who receives location updates.
     */
    fun setUserLocationUpdateListener(listener: LocationListener?)
}
