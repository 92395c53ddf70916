package oneapp.domain.dto.vehicle

import oneapp.domain.dto.map.MapLatLng
import org.joda.time.DateTime

/**
 * All fields are nullable; a location can exist without a position or either timestamp.
 */
data class VehicleLocation(
    /**
     * Last position timestamp
     */
    val lastTimestamp: DateTime?,

    /**
     * Car display name
     */
    val displayName: String?,

    /**
     * Position of the car
     */
    val latLng: MapLatLng?,

    /**
     * Acquisition time of the estimated location
     */
    val locationAcquisitionDatetime: DateTime?,

    /**
     * Car VIN
     */
    val vin: String?
)
