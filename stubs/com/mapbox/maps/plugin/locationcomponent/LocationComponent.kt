// Stand-in for Mapbox Maps plugins: the location component. It keeps its settings and a provider that keeps its consumers (no device location is read).
package com.mapbox.maps.plugin.locationcomponent

import android.animation.ValueAnimator
import android.content.Context
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.LocationPuck
import java.util.concurrent.CopyOnWriteArrayList

interface LocationConsumer {
    fun onLocationUpdated(vararg location: Point, options: (ValueAnimator.() -> Unit)? = null)
    fun onBearingUpdated(vararg bearing: Double, options: (ValueAnimator.() -> Unit)? = null)
    fun onPuckLocationAnimatorDefaultOptionsUpdated(options: ValueAnimator.() -> Unit)
    fun onPuckBearingAnimatorDefaultOptionsUpdated(options: ValueAnimator.() -> Unit)
}

interface LocationProvider {
    fun registerLocationConsumer(locationConsumer: LocationConsumer)
    fun unRegisterLocationConsumer(locationConsumer: LocationConsumer)
}

class DefaultLocationProvider(private val context: Context) : LocationProvider {
    private val consumers = CopyOnWriteArrayList<LocationConsumer>()

    override fun registerLocationConsumer(locationConsumer: LocationConsumer) {
        // Only records the consumer, so it never receives a location or bearing, while the Mapbox
        // provider starts location updates and passes each fix to its consumers.
        consumers.addIfAbsent(locationConsumer)
    }

    override fun unRegisterLocationConsumer(locationConsumer: LocationConsumer) {
        consumers.remove(locationConsumer)
    }
}

class LocationComponentSettings {
    var enabled: Boolean = false
    var locationPuck: LocationPuck? = null
}

class LocationComponentPlugin internal constructor(context: Context) {
    val settings = LocationComponentSettings()

    val locationProvider: LocationProvider = DefaultLocationProvider(context)

    /**
     * Only flips the stored setting; in Mapbox Maps enabling the component also shows the puck on
     * the map.
     */
    var enabled: Boolean
        get() = settings.enabled
        set(value) {
            settings.enabled = value
        }

    fun updateSettings(block: LocationComponentSettings.() -> Unit) {
        settings.block()
    }
}

val MapView.location: LocationComponentPlugin get() = locationPlugin
