/*
 * Writes a geofence location into each profile of a guest settings request and gives each profile
 * a radius of 0 mi when it has neither unit nor value.
 */
@file:JvmName("GuestSettingsGeofenceKt")

package app.domain.mapping

import android.text.TextUtils
import com.melneren.oneapp.domainoneapp.remote.GuestSettingsRequest
import com.melneren.oneapp.domainoneapp.remote.MeasureItem
import oneapp.domain.models.units.SpeedUnit

fun GuestSettingsRequest.applyGeofence(
    speedUnit: SpeedUnit,
    lat: Double,
    lon: Double,
    address: String?
) {
    if (!profiles.isNullOrEmpty()) {
        for (profile in profiles) {
            // The profile is overwritten when it has no stored coordinates (both 0.0) or when the
            // new address is null or empty. Otherwise it keeps its own geofence.
            if (((profile.geoFencingLatitude == 0.0 &&
                        profile.geoFencingLongitude == 0.0) || TextUtils.isEmpty(address))
            ) {
                // New coordinates of 0,0 count as no location, so geofencing is switched off with
                // "0".
                if (lat == 0.0 && lon == 0.0) profile.geoFencingOn = "0"
                profile.geoFencingLatitude = lat
                profile.geoFencingLongitude = lon
                profile.geoFencingAddress = address

            }
            // normalizeUnit also rewrites an existing mile unit to km in place when miles are not
            // selected.
            if (profile.geoFencingRadius.normalizeUnit(speedUnit) == null && profile.geoFencingRadius.value == null) {
                MeasureItem().let {
                    it.unit = "mi"
                    it.value = "0"
                    profile.geoFencingRadius = it
                }
            }
        }
    }
}
