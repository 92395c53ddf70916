/*
 * Passes device locations from the Mapbox location plugin to one listener, skipping a fix equal to
 * the last one, and turns the plugin on or off to match a GpsToggleState config. Config changes
 * are queued as operations that wait for the MapStyle event, and enabling queues another MapStyle
 * operation that starts updates. The location consumer is registered only when the permission
 * toggle is on and the lifecycle is at least STARTED. Pause unregisters it and stops GPS state
 * listening; resume restarts listening and queues the start again, while a GpsStatusListener
 * follows GPS being switched off or on.
 */
package oneapp.mapboxmap.viewcomponents

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.Lifecycle
import app.feature.toggle.FeatureToggles
import app.map.UserLocationConfigurable
import app.map.location.LocationPuckFactory
import app.operation.queue.Operation
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.locationcomponent.DefaultLocationProvider
import com.mapbox.maps.plugin.locationcomponent.LocationConsumer
import com.mapbox.maps.plugin.locationcomponent.location
import location2.GpsStatusListener
import location2.LocationListener
import location2.MapLocation
import mapconfig.GpsToggleState
import oneapp.data.maps.map.operation.OperationEvent
import oneapp.mapboxcore.MapboxConverters
import oneapp.mapdata.location.LocationState
import oneapp.utilsnative.extensions.letBoth
import org.koin.android.ext.android.inject

/**
 * Implementation of a location component for a mapbox provider,
 * it allows to enable or disable the detection of the user location
 */
abstract class MapUserLocation(
    context: Context
) : MapCamera(context), UserLocationConfigurable {
    private var lastLocation: MapLocation? = null

    /**
     * Registers the listener for the mapStyle event
     *
     */
    private fun registerMapStyleListener() {
        operations.addOperation(
            Operation(
                OperationEvent.MapStyle
            ) {
                startLocationUpdates()
            }
        )
    }

    /**
     * Initializes the location component, here is where
     * the puck could be configured
     *
     */
    fun initLocationComponent() {
        location.updateSettings {
            locationPuck = LocationPuckFactory.createLocationPuck(context)
        }

        locationState = LocationState(pluginStateListener)
    }


    /**
     * Sets the last retrieved location
     *
     */
    fun updateLocation(location: MapLocation) {
        // Relies on MapLocation equality, so an identical fix reaches the listener only once in a
        // row.
        if (location == lastLocation)
            return

        lastLocation = location
        // The location is stored even with no listener, so setUserLocationUpdateListener can
        // deliver it later through notifyListener.
        updateListener?.onLocationUpdate(location)
    }

    /**
     * Notifies the currently set listener
     * if it is currently available
     *
     */
    private fun notifyListener() {
        // Replays the stored location to a newly set listener; nothing is sent if either value is
        // null.
        letBoth(updateListener, lastLocation) { l, u ->
            l.onLocationUpdate(u)
        }
    }


    /**
     * Registers for location updates once the permission
     * is granted and the lifecycle has been started
     *
     */
    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        // Without permission the listener gets a location flagged isPermissionsGranted = false
        // instead of updates, and the equality check keeps repeated calls from sending it again.
        if (!permissionsProvider.isEnabled) {
            updateLocation(
                MapLocation(null, null, isPermissionsGranted = false)
            )
            return
        }

        // With no lifecycleParent, or before STARTED, nothing registers; handleResume queues
        // another attempt.
        lifecycleParent?.run {
            if (currentState?.isAtLeast(Lifecycle.State.STARTED) != true)
                return

            // Unregisters before registering because this can run several times, once for each
            // queued MapStyle operation from enabling and from every resume.
            stopLocationUpdates()
            locationProvider?.registerLocationConsumer(locationConsumer)
        }
    }

    private var userLocationEnabled: Boolean = false

    /**
     * Enables and disables the user location
     * on the component
     */
    private var locationPluginState: Boolean
        get() = location.enabled
        set(value) {
            location.enabled = value

            // Clearing the stored fix lets the first fix after re-enabling pass the equality check
            // in updateLocation.
            if (value == false)
                lastLocation = null
        }

    private var updateListener: LocationListener? = null

    private val locationProvider: DefaultLocationProvider?
        get() = location
            .locationProvider as? DefaultLocationProvider

    private var locationState: LocationState? = null

    private val permissionsProvider: FeatureToggles by inject()

    private val pluginStateListener = GpsStatusListener { state ->
        val config = userLocationConfig
        // GPS off while the config is Enabled and the plugin is on turns the plugin off, and sends
        // an empty location with isGPSTurnedOff only if the config asks for it.
        if (!state && (config is GpsToggleState.Enabled) && locationPluginState) {
            locationPluginState = false
            if (config.sendEmptyOnToggleGPSOff)
                updateListener?.onLocationUpdate(
                    MapLocation(null, null, null, isGPSTurnedOff = true)
                )

        } else if (state && config is GpsToggleState.Enabled && !locationPluginState) {
            // GPS back on with an Enabled config switches the plugin on again and resends any
            // stored location.
            locationPluginState = true
            lastLocation?.let {
                updateListener?.onLocationUpdate(it)
            }
        }
    }

    private fun applyConfig(config: GpsToggleState) {
        if (config is GpsToggleState.Enabled) {
            userLocationEnabled = true
            locationPluginState = true
            // Updates start only after the MapStyle event, through the operation queued here.
            registerMapStyleListener()
        } else {
            userLocationEnabled = false
            locationPluginState = false
            stopLocationUpdates()
        }
    }

    private var userLocationConfig: GpsToggleState = GpsToggleState.Disabled

    override fun setUserLocationConfig(config: GpsToggleState) {
        // An equal config queues nothing, so repeated calls with the same value add no work.
        if (userLocationConfig == config)
            return

        userLocationConfig = config
        // Because every instance uses the shared lock as type, removeFirstWithSameType drops the
        // first queued operation of that type before this one is added.
        operations.addOperation(
            Operation(
                stateRequired = OperationEvent.MapStyle,
                type = lock
            ) {
                applyConfig(config)
            },
            removeFirstWithSameType = true
        )
    }

    override fun setUserLocationUpdateListener(listener: LocationListener?) {
        updateListener = listener
        notifyListener()
    }

    /**
     * Only location updates are acted on; bearing and animator callbacks are left empty.
     */
    private val locationConsumer = object : LocationConsumer {
        override fun onBearingUpdated(
            vararg bearing: Double,
            options: (ValueAnimator.() -> Unit)?
        ) {
        }

        override fun onLocationUpdated(
            vararg location: Point,
            options: (ValueAnimator.() -> Unit)?
        ) {
            // Points that fail conversion are dropped from the list, and the first raw point is
            // converted separately as the second argument.
            updateLocation(
                MapLocation(
                    location.mapNotNull { point ->
                        MapboxConverters.convertPointToMapLatLng(point)
                    },
                    MapboxConverters.convertPointToMapLatLng(location.firstOrNull())
                )
            )
        }

        override fun onPuckBearingAnimatorDefaultOptionsUpdated(options: ValueAnimator.() -> Unit) {
        }

        override fun onPuckLocationAnimatorDefaultOptionsUpdated(options: ValueAnimator.() -> Unit) {
        }

    }

    // Runs after the listener and the consumer above have been created
    init {
        initLocationComponent()
    }

    private fun stopLocationUpdates() {
        locationProvider?.unRegisterLocationConsumer(locationConsumer)
    }

    override fun handleDestroy() {
        // The listener is cleared after the parent has torn down.
        super.handleDestroy()
        updateListener = null
    }

    override fun handlePause() {
        // Pausing stops both the consumer and GPS state listening, so no updates or toggles arrive
        // while paused.
        stopLocationUpdates()
        locationState?.stopListening(context)
        super.handlePause()
    }

    override fun handleResume() {
        super.handleResume()
        // The state is checked right after listening restarts, so a GPS change made while paused
        // is picked up on resume.
        locationState?.startListening(context)
        locationState?.checkLocationState(context)
        registerMapStyleListener()
    }

    companion object {
        /**
         * A single object shared by all instances, used as the operation type that config changes
         * replace.
         */
        private val lock = Any()
    }
}
