/*
 * Defines Room tables for trip reports: one row per trip, keyed by vehicle and trip, and one
 * summary row per vehicle.
 */
package oneapp.framework.db.entities.tallatra

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.joda.time.DateTime

abstract class TripReportEntities {
    /**
     * The prefixes keep the columns of the two embedded TimedLocation values, and of Statistics,
     * apart in one table.
     */
    @Entity
    data class TripReportItem(
            val tripId: String,
            @Embedded(prefix = "TripStart_")
            val tripStart: TripItemsEntities.TimedLocation?,
            @Embedded(prefix = "TripEnd_")
            val tripEnd: TripItemsEntities.TimedLocation?,
            val tripStartAddress: String?,
            val tripEndAddress: String?,
            @Embedded(prefix = "Statistics_")
            val statistics: TripItemsEntities.Statistics?,
            val vin: String,
            val category: Int?) {
        /**
         * Built once from the constructor values, for example vin "ABC" and tripId "42" give
         * "ABC_42". Because it is declared in the body, equals and copy ignore it.
         */
        @PrimaryKey
        var pkey: String = vin + "_" + tripId
    }

    /**
     * Keyed by vin alone, so each vehicle holds one summary row.
     */
    @Entity
    data class TripReportSummaryItem(
            @PrimaryKey
            val vin: String,
            val name: String?,
            val imageUrl: String?,
            val totalDistance: Double?,
            val from: DateTime?,
            val to: DateTime?
    )


}
