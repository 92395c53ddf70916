/*
 * Reads the device's last known location from the fused location client and returns it as a
 * MapLatLng, with executeRequest wrapping the result in a Resource marked as a local source.
 */
package oneapp.framework.location

import android.annotation.SuppressLint
import app.sources.MapSource
import kotlinx.coroutines.tasks.await
import oneapp.domain.dto.map.MapLatLng
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import permissions.Permissions

/**
 * Uses Google Play Services Location to retrieve user's location
 */
class GoogleServicesUserLocationSource(private val userLocationProvider: UserLocationProvider2, private val permissionsProvider: Permissions) :
    MapSource {
    @SuppressLint("MissingPermission")
    override suspend fun getLocation(): Resource<MapLatLng> =
        executeRequest(DataSource2.Local()) {
            // When location is disabled the block returns null right away, so the location client
            // is never asked.
            if (permissionsProvider.isLocationEnabled.not()) return@executeRequest null

            // The last-location task can finish with null, for example when no fix is cached yet,
            // and that case also returns null.
            val currentLocation =
                userLocationProvider.getFusedLocationClient().lastLocation.await() ?: return@executeRequest null
            MapLatLng(currentLocation.latitude, currentLocation.longitude)
        }
}
