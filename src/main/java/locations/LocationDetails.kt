/*
 * A mutable record describing one place: name, address, coordinates, routing point, type, id,
 * timestamp, travel estimates and contact data.
 */
package locations

import app.domain.map.PoiPhoneNumber
import oneapp.domain.dto.map.MapLatLng
import oneapp.domain.dto.albelio.AlbeLioType
import oneapp.utilsnative.extensions.empty
import org.joda.time.DateTime

/**
 * With no arguments this builds the placeholder that the update code stores in the home and work
 * slots when they are unset.
 */
data class LocationDetails(
    var name: String? = String.empty(),
    var formattedAddress: String? = String.empty(),
    val location: MapLatLng? = null,
    val routing: MapLatLng? = null,
    var locationType: AlbeLioType? = AlbeLioType.GENERAL,
    var id: String? = null,
    var timestamp: DateTime? = null,
    val distanceInMeters: Double? = null,
    val durationInMinutes: Double? = null,
    var processing: Boolean = false,
    val phoneNumber: PoiPhoneNumber? = null,
    val website: String? = null,
    val externalId: String? = null
)
