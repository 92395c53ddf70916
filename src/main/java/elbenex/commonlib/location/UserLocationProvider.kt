/*
 * Base class that hands locations to listeners and leaves the fetching to subclasses.
 * requestLocation checks permission and system location, queues the listener as a one-shot in
 * pendingListeners, and answers at once from getLastLocation when a fix is cached. Subclasses pass
 * each new fix to notifyListeners, which drains the pending set and also calls every subscriber.
 * Each set is locked on itself, so requests and notifications may come from different threads.
 */
package elbenex.commonlib.location

import android.os.Handler
import android.os.Looper
import com.google.android.gms.common.api.ResolvableApiException
import oneapp.domain.dto.map.MapLatLng

abstract class UserLocationProvider protected constructor() {

    enum class LocationRequestResult {
        PERMISSION_NOT_GRANTED, SYSTEM_LOCATION_DISABLED, FETCHING_LOCATION
    }

    private var isStarted = false
    /**
     * One-shot listeners, cleared on each notification, so each is called once per request.
     * Because this is a HashSet, adding an equal listener twice still yields one call.
     */
    private val pendingListeners = HashSet<LocationListener>()
    /**
     * Unlike pendingListeners, these are kept across notifications.
     */
    private val subscribers = HashSet<LocationListener>()
    private val mainHandler = Handler(Looper.getMainLooper())

    abstract fun hasLocationPermission(): Boolean
    abstract fun isLocationEnabled2(): Boolean

    open fun startLocationUpdates() {
        isStarted = true
    }

    open fun stopLocationUpdates() {
        isStarted = false
    }

    /**
     * Asynchronous call to get the last location. The result of this call will be never null and will be provided as a
     * callback [LocationListener.onLocation]
     **/
    fun requestLocation(callback: LocationListener): LocationRequestResult {
        // Only FETCHING_LOCATION stores the callback, so for the other two results it is never
        // called.
        val result = enqueueLocationRequest(callback, pendingListeners)
        if (result == LocationRequestResult.FETCHING_LOCATION) {
            // A cached fix triggers notifyListeners, which delivers to every pending listener, not
            // just this one. For example, with permission granted, location on and no cached fix,
            // the callback waits for the subclass's next fix.
            getLastLocation()?.run { notifyListeners(this) }
        }
        return result
    }

    abstract fun getLastLocation(): MapLatLng?

    protected open fun enqueueLocationRequest(
        callback: LocationListener,
        listenerSet: MutableSet<LocationListener>
    ): LocationRequestResult =
        if (!hasLocationPermission()) {
            // Permission is checked first, so with neither permission nor location on, the result
            // is PERMISSION_NOT_GRANTED.
            LocationRequestResult.PERMISSION_NOT_GRANTED
        } else if (!isLocationEnabled2()) {
            LocationRequestResult.SYSTEM_LOCATION_DISABLED
        } else {
            listenerSet.also { listeners ->
                synchronized(listeners) {
                    listeners.add(callback)
                }
            }
            LocationRequestResult.FETCHING_LOCATION
        }

    @Deprecated("use BaseCheckUserLocationFragment")
    abstract fun checkLocationSettings2(failureCallback: (ResolvableApiException) -> Unit)

    interface LocationListener {
        fun onLocation(location: MapLatLng)
    }

    protected fun notifyListeners(location: MapLatLng) {
        // Listeners are copied under the locks and called after both locks are released, on the
        // caller's thread, so a listener may call requestLocation without holding either lock.
        val notificationSet = ArrayList<LocationListener>()
        synchronized(pendingListeners) {
            if (pendingListeners.isNotEmpty()) {
                notificationSet.addAll(pendingListeners)
                pendingListeners.clear()
            }
        }
        synchronized(subscribers) {
            if (subscribers.isNotEmpty()) {
                notificationSet.addAll(subscribers)
            }
        }
        if (notificationSet.isNotEmpty()) {
            notificationSet.forEach { listener ->
                listener.onLocation(location)
            }
        }
    }

    companion object
}
