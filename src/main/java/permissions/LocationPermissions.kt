package permissions

import android.content.Context
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat

/**
 * Reads the device's location switch from its LocationManager; with no LocationManager, location
 * counts as off.
 */
class LocationPermissions(private val context: Context) : Permissions {
    override val isLocationEnabled: Boolean
        get() = (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?)
            ?.let { LocationManagerCompat.isLocationEnabled(it) } ?: false
}
