/*
 * Feeds high-accuracy fused-provider fixes into the listener machinery of UserLocationProvider.
 * startLocationUpdates subscribes locationCallback only when fine-location permission is granted
 * and system location is on. Each fix is cached in lastLocation and passed to notifyListeners,
 * which wakes any pending requestLocation callers. While the object is registered as a lifecycle
 * observer, resume starts updates and pause stops them. checkLocationSettings2 runs a settings
 * check with the same request parameters and passes only resolvable failures to the caller.
 */
package elbenex.commonlib.location

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.Looper
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import java.util.concurrent.TimeUnit
import oneapp.domain.dto.map.MapLatLng
import oneapp.utilsnative.extensions.logMessage

class RealUserLocationProvider(mContext: Context) : UserLocationProvider(),
    LifecycleObserver {

    private val context: Context = mContext
    private var lastLocation: MapLatLng? = null

    /**
     * Built fresh on each call: a 1000 ms interval, updates only after at least 2 m of movement,
     * high accuracy, and early low-accuracy fixes may be held back until an accurate one arrives.
     */
    private fun createLocationRequest(): LocationRequest =
        LocationRequest.create()
            .setInterval(UPDATE_INTERVAL_MS)
            .setSmallestDisplacement(2f)
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setWaitForAccurateLocation(true)

    override fun checkLocationSettings2(failureCallback: (ResolvableApiException) -> Unit) {
        LocationSettingsRequest.Builder()
            .addLocationRequest(createLocationRequest())
            .apply {
                val settingsClient = LocationServices.getSettingsClient(context)
                // Success and non-resolvable failures produce no callback. The caller can use the
                // ResolvableApiException to show the system settings dialog.
                settingsClient.checkLocationSettings(this.build())
                    .addOnFailureListener { e ->
                        handleSettingsFailure(failureCallback, e)
                    }
            }
    }

    /**
     * Returns null until the first fix arrives, and stopping updates does not reset it.
     */
    override fun getLastLocation(): MapLatLng? {
        return lastLocation
    }

    @Suppress("DEPRECATION")
    override fun isLocationEnabled2(): Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).isLocationEnabled
    } else {
        // Before Android P, a missing LOCATION_MODE reads as OFF, and any other mode, such as
        // battery saving, counts as enabled.
        val mode = Settings.Secure.getInt(
            context.contentResolver,
            Settings.Secure.LOCATION_MODE,
            Settings.Secure.LOCATION_MODE_OFF
        )
        (mode != Settings.Secure.LOCATION_MODE_OFF)
    }

    override fun hasLocationPermission(): Boolean {
        // Both branches check ACCESS_FINE_LOCATION the same way, so a grant of only coarse
        // location yields false.
        return when (context) {
            is Activity -> ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            else -> ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        } == PackageManager.PERMISSION_GRANTED
    }

    private val locationCallback: LocationCallback = object : LocationCallback() {
        // Availability changes are only logged and affect neither the listeners nor lastLocation.
        override fun onLocationAvailability(locationAvailability: LocationAvailability) {
            val isLocationAvailable = locationAvailability.isLocationAvailable
            logMessage(javaClass, "onLocationAvailability: isLocationAvailable =  $isLocationAvailable")
        }

        override fun onLocationResult(locationResult: LocationResult) {
            super.onLocationResult(locationResult)
            val resultLocation = locationResult.lastLocation ?: return
            MapLatLng(
                resultLocation.latitude,
                resultLocation.longitude
            ).apply {
                // Cached before notifying, so a listener that calls requestLocation from
                // onLocation sees this fix through getLastLocation.
                lastLocation = this
                notifyListeners(this)
            }

        }
    }

    /**
     * Requests location updates when the permission is granted and system location is enabled.
     */
    @SuppressLint("MissingPermission")
    override fun startLocationUpdates() {
        // The base flag is set even when the check below fails and nothing is subscribed.
        super.startLocationUpdates()
        if (hasLocationPermission() && isLocationEnabled2())
            // Fixes are delivered on the main looper, so the listeners run on the main thread.
            LocationServices.getFusedLocationProviderClient(context)
                .requestLocationUpdates(
                    createLocationRequest(),
                    locationCallback,
                    Looper.getMainLooper()
                )
    }

    /**
     * Stops location updates.
     */
    override fun stopLocationUpdates() {
        super.stopLocationUpdates()
        // Removal runs whether or not a subscription was made, and lastLocation keeps its value.
        LocationServices.getFusedLocationProviderClient(context)
            .removeLocationUpdates(locationCallback)
    }

    // Lifecycle stuff

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // These two handlers run only while this object observes a Lifecycle, so updates follow
        // the resumed state.
        stopLocationUpdates()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        startLocationUpdates()
    }

    companion object {
        private val UPDATE_INTERVAL_MS = TimeUnit.SECONDS.toMillis(1)

    }

    private fun handleSettingsFailure(
        failureCallback: (ResolvableApiException) -> Unit,
        e: Exception
    ) {
        // Any other exception type is dropped without logging.
        if (e is ResolvableApiException) {
            failureCallback.invoke(e)
        }
    }
}
