package oneapp.app

import android.content.Context
import android.location.LocationManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stand-in for Google Play services' fused location provider in the tests that need the phone's position (their
 * @Config registers it): Robolectric's device has no Play services, so the served client answers every call with
 * "LocationServices.API is not available on this device". Only the last location is answered, from the device's
 * location manager (the last fix its GPS or network provider reported, which such a test sets); any other call
 * fails as it does without Play services.
 */
@Implements(LocationServices::class)
class ShadowLocationServices {

    companion object {
        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient =
            Proxy.newProxyInstance(FusedLocationProviderClient::class.java.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { proxy, method, args ->
                when (method.name) {
                    "getLastLocation" -> {
                        val manager = context.getSystemService(LocationManager::class.java)
                        Tasks.forResult(listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER).firstNotNullOfOrNull { manager.getLastKnownLocation(it) })
                    }
                    "hashCode" -> System.identityHashCode(proxy)
                    "equals" -> proxy === args?.get(0)
                    "toString" -> "phone's fused location"
                    else -> throw UnsupportedOperationException("${method.name}: no Play services")
                }
            } as FusedLocationProviderClient
    }
}
