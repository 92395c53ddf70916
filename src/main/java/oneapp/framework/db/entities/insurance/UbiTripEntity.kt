/*
 * Defines Room tables for usage-based trips and for trip paging. Each Item row stores one trip of
 * one vehicle, with its start and end points, its scores and its route. UbiQuery keeps the next
 * offset per filter key, and getFilterQuery makes that key the VIN.
 */
package oneapp.framework.db.entities.insurance

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

import oneapp.domain.dto.map.MapLatLng

import org.joda.time.DateTime

abstract class UbiTripEntity {

    @Entity(tableName = ITEM_TABLE_NAME)
    data class Item(
        val tripId: String,
        @Embedded(prefix = TRIP_START_PREFIX)
        val tripStart: TimedLocation?,
        @Embedded(prefix = TRIP_END_PREFIX)
        val tripEnd: TimedLocation?,
        @Embedded(prefix = UBI_STATISTICS_PREFIX)
        val ubiStatistics: InsuranceDetailsEntity.UbiData?,
        val distance: Double?,
        val duration: Long?,
        val route: String,
        val vin: String,
        val filterQuery: String?
    ) {
        /**
         * Building the key from both the VIN and the trip id keeps equal trip ids of different
         * vehicles in separate rows. For example, VIN ABC with trip 7 gives ABC_7.
         */
        @PrimaryKey
        var pkey = "${vin}_${tripId}"
    }

    @Entity
    data class UbiQuery(
        val nextOffset: Int?,
        @PrimaryKey
        var filterQuery: String
    ) {
        companion object {
            /**
             * Returns the VIN unchanged, so each vehicle maps to exactly one UbiQuery row.
             */
            fun getFilterQuery(vehicleVin: String): String {
                return vehicleVin
            }

        }
    }


    /**
     * The start and end points both embed this class, so the distinct TripStart_ and TripEnd_
     * prefixes keep their date and location columns from colliding.
     */
    data class TimedLocation(
        val date: DateTime?,
        val location: MapLatLng?
    )

    companion object {
        const val ITEM_TABLE_NAME = "UbiTrip"
        const val TRIP_START_PREFIX = "TripStart_"
        const val TRIP_END_PREFIX = "TripEnd_"
        const val UBI_STATISTICS_PREFIX = "UbiStatistics_"
    }
}
