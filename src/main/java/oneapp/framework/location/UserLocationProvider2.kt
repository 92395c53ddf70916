package oneapp.framework.location

import android.content.Context
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

/**
 * Provides access to the user's location using Google Play Services API
 */
class UserLocationProvider2(private val context: Context) {

    /**
     * Each call asks LocationServices for a client bound to the context given at construction.
     */
    fun getFusedLocationClient(): FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)
}
