/*
 * Watches the Android location setting through a broadcast receiver and reports on or off to a
 * GpsStatusListener. startListening registers for provider-change broadcasts. onReceive re-reads
 * the setting on each broadcast, and stopListening unregisters. checkLocationState can also be
 * called directly to push the current value. Nothing is reported when the context or
 * LocationManager is missing.
 */
package oneapp.mapdata.location

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.os.Build
import location2.GpsStatusListener
import oneapp.utilsnative.extensions.logThrowable

/**
 * Helper class based on [GpsStatusListener] that is listening for any changes in the location services.
 *
 * @param listener Pointer that gets notified whenever location services change their state (become on/off).
 */
class LocationState(private var listener: GpsStatusListener?) : BroadcastReceiver() {

    /**
     * Returns null without a context or location service. On Android P and later it reads the
     * single enabled flag. On older versions location counts as on if either the GPS or network
     * provider is enabled.
     */
    private fun isLocationOn(context: Context?): Boolean? =
        when {
            context != null -> (context.getSystemService(
                Context.LOCATION_SERVICE
            ) as LocationManager?)?.let { locationManager ->
                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> locationManager.isLocationEnabled
                    else -> locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                        locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                }
            }
            else -> null
        }

    fun checkLocationState(context: Context?) {
        // When the state cannot be read, no callback fires.
        isLocationOn(context)?.also { isOn -> listener?.onGpsEnabledChanged(isOn) }
    }

    fun startListening(context: Context?) {
        context?.also {
            try {
                it.registerReceiver(
                    this,
                    IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
                )
            } catch (e: Throwable) {
                logThrowable(LocationState::class.java, e)
            }
        }
    }

    fun stopListening(context: Context?) {
        try {
            // Android throws when unregistering a receiver that is not registered; here that is
            // only logged.
            context?.unregisterReceiver(this)
        } catch (e: Throwable) {
            logThrowable(LocationState::class.java, e)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            LocationManager.PROVIDERS_CHANGED_ACTION -> checkLocationState(context)
        }
    }
}
