/*
 * Holds a trip's two endpoints with distance, fuel and category; fuel per 100 is computed as fuel
 * * 100 / distance, so 20 over 250 gives 8.0.
 */
package oneapp.domain.dto.tallatra

import oneapp.domain.dto.map.MapLatLng
import oneapp.utilsnative.extensions.safeLet
import org.joda.time.DateTime

data class TripReport(
    val tripId: String,
    val departure: Location,
    val destination: Location,
    val distance: Double?,
    val fuelConsumption: Double?,
    val category: TripCategory?
) {

    // Fuel consumed per 100 distance units; null when either value is missing
    fun calculateFuelPer100(): Double? =
        safeLet(distance, fuelConsumption) { distance, fuelConsumption -> fuelConsumption * 100 / distance }

    data class Location(
        val location: MapLatLng,
        val address: String?,
        val date: DateTime?
    ) {
        /**
         * A location without a date yields no timeline item rather than an undated one.
         */
        fun toTripItem(): TripItem.TimedLocation? = date?.let { TripItem.TimedLocation(it, location) }
    }
}
