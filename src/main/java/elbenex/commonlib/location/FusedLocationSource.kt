/*
 * Turns fused-provider fixes into MapLatLng values for a single LocationUpdateListener.
 * setCallback must run first, because it stores the listener and creates the lateinit clients that
 * start and stop read; calling either earlier throws UninitializedPropertyAccessException. When
 * the LocationPermissions check passes, start fires two independent async requests: a one-off
 * last-known fix, and a settings check whose success subscribes locationCallback to periodic
 * updates. Both paths feed the same listener, in whatever order they complete. stop unsubscribes
 * locationCallback, and settings failures are only logged, so no periodic updates flow after one.
 */
package elbenex.commonlib.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import permissions.LocationPermissions
import oneapp.domain.dto.map.MapLatLng
import oneapp.utilsnative.extensions.logMessage
import oneapp.utilsnative.extensions.logWarning

open class FusedLocationSource(private val context: Context) : LocationUpdateSource {

    /**
     * Only the latest listener is kept, and each setCallback replaces it.
     */
    private var callback: LocationUpdateListener? = null
    private lateinit var mFusedLocationClient: FusedLocationProviderClient
    private lateinit var mSettingsClient: SettingsClient
    private lateinit var settingsRequest: LocationSettingsRequest

    /**
     * The same instance goes to requestLocationUpdates and removeLocationUpdates, which is what
     * lets stop unsubscribe it.
     */
    private val locationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            super.onLocationResult(locationResult)
            // A result without a last location is dropped, and the listener is not called.
            val lastLocation = locationResult.lastLocation ?: return
            val location = MapLatLng(
                lastLocation.latitude,
                lastLocation.longitude
            )
            callback?.onLocation(location)
        }
    }

    @SuppressLint("MissingPermission")
    override fun start() {
        try {
            // When this reports false, start returns without fetching or subscribing and logs
            // nothing.
            if (!LocationPermissions(context).isLocationEnabled) {
                return
            }
            // Delivers a cached fix, if there is one, without waiting for the first periodic
            // update.
            mFusedLocationClient.lastLocation
                .addOnCompleteListener { task ->
                    handleLastLocationTask(task)
                }
            // Updates are requested only from the success listener, so a failed settings check
            // leaves the listener with at most the one-off fix.
            LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)
                .let { builder ->
                    mSettingsClient.checkLocationSettings(builder.build())
                        .addOnSuccessListener { locationSettingsResponse ->
                            onSettingsSatisfied(locationSettingsResponse)
                        }
                        .addOnFailureListener { exception ->
                            onSettingsFailure(exception)
                        }
                }
        } catch (e: SecurityException) {
            // Only SecurityExceptions thrown synchronously in this block land here; errors raised
            // later inside the task listeners are not caught.
            logMessage(javaClass, "Lost location permission. Could not request updates. $e")
        }
    }

    override fun stop() {
        try {
            mFusedLocationClient.removeLocationUpdates(locationCallback)
        } catch (e: SecurityException) {
            logMessage(javaClass, "Lost location permission. Could not remove updates. $e")
        }
    }

    override fun setCallback(callBack: LocationUpdateListener) {
        callback = callBack
        // start and stop read these lateinit clients, so this call must come before them.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
        mSettingsClient = LocationServices.getSettingsClient(context)
        settingsRequest = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
            .build()
    }

    private fun handleLastLocationTask(task: Task<Location?>) {
        // isSuccessful is checked first because reading the result of a failed Task throws. A
        // successful task with a null result means no cached location, and it is logged as a
        // failure with a null exception.
        if (task.isSuccessful && task.result != null) {
            task.result?.let { location ->
                val loc = MapLatLng(location.latitude, location.longitude)
                callback?.onLocation(loc)
            }
        } else {
            logMessage(javaClass, "Failed to get location: ${task.exception}")
        }
    }

    private fun onSettingsSatisfied(locationSettingsResponse: LocationSettingsResponse) {
        logWarning(javaClass, "All location settings are satisfied.")
        // Falls back to the main looper when the running thread has no Looper, since a looper is
        // needed to deliver the callbacks.
        mFusedLocationClient.requestLocationUpdates(
            locationRequest,
            locationCallback,
            Looper.myLooper() ?: Looper.getMainLooper()
        )
    }

    private fun onSettingsFailure(exception: Exception) {
        // Only the two listed status codes are logged, and any other code falls through silently.
        when ((exception as ApiException).statusCode) {
            LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                logWarning(
                    javaClass,
                    "Location settings are not satisfied. Attempting to upgrade location settings"
                )
            }

            LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                logMessage(
                    javaClass,
                    "Location settings are inadequate, " +
                            "and cannot be fixed here. Fix in Settings."
                )
            }
        }
    }

    companion object {
        /**
         * One request shared by every instance: a 10000 ms interval, a 16 ms fastest interval and
         * balanced power accuracy.
         */
        private val locationRequest = LocationRequest.create()
            .setInterval(10000)
            .setFastestInterval(16)
            .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
    }
}
