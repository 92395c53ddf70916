/*
 * Defines the Room tables that cache trip data: one main table, named by ITEM_TABLE_NAME, and two
 * tables with the same columns, TripItemTemporary and TripItemLast, which take their class names
 * as table names. Each row flattens nullable start, end and statistics objects into prefixed
 * columns through @Embedded, and derives its primary key from vin and tripId. Query stores a
 * nullable nextOffset for each filterQuery key.
 */
package oneapp.framework.db.entities.tallatra

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import oneapp.domain.dto.tallatra.TripItem
import org.joda.time.DateTime

/**
 * Serves only as a namespace for the entities and constants; its nested classes are static and are
 * built without an instance.
 */
abstract class TripItemsEntities {

    companion object {
        /**
         * The prefixes below make embedded column names unique; tripStart and tripEnd both hold
         * date, lat and lng, so TripStart_lat and TripEnd_lat keep them apart.
         */
        const val ITEM_TABLE_NAME = "TripItem"
        const val HYBRID_STATISTICS_PREFIX = "HybridStatistics_"
        const val STATISTICS_PREFIX = "Statistics_"
        const val TRIP_START_PREFIX = "TripStart_"
        const val TRIP_END_PREFIX = "TripEnd_"
    }

    /**
     * The List and DateTime fields can be stored by Room only through a registered type converter.
     */
    @Entity(tableName = ITEM_TABLE_NAME)
    data class Item(
        val tripId: String,
        @Embedded(prefix = TRIP_START_PREFIX)
        val tripStart: TimedLocation?,
        @Embedded(prefix = TRIP_END_PREFIX)
        val tripEnd: TimedLocation?,
        @Embedded(prefix = HYBRID_STATISTICS_PREFIX)
        val hybridStatistics: HybridStatistics?,
        @Embedded(prefix = STATISTICS_PREFIX)
        val statistics: Statistics?,
        val route: List<TripItem.RoutePoint?>,
        val behaviours: List<TripItem.BehaviorItem>,
        val vin: String,
        val filterQuery: String,
        val category: Int?) {
        // Key combines the vehicle VIN and the trip id
        @PrimaryKey
        var pkey = "${vin}_${tripId}"
    }

    /**
     * Its columns and key rule match Item, so a row can move between the two tables field for
     * field.
     */
    @Entity
    data class TripItemTemporary(
        val tripId: String,
        @Embedded(prefix = TRIP_START_PREFIX)
        val tripStart: TimedLocation?,
        @Embedded(prefix = TRIP_END_PREFIX)
        val tripEnd: TimedLocation?,
        @Embedded(prefix = HYBRID_STATISTICS_PREFIX)
        val hybridStatistics: HybridStatistics?,
        @Embedded(prefix = STATISTICS_PREFIX)
        val statistics: Statistics?,
        val route: List<TripItem.RoutePoint?>,
        val behaviours: List<TripItem.BehaviorItem>,
        val vin: String,
        val filterQuery: String,
        val category: Int?) {
        /**
         * Declared in the body, so equals, hashCode and copy ignore it; copy(tripId = "7") on vin
         * "ABC" computes a new key, "ABC_7".
         */
        @PrimaryKey
        var pkey = "${vin}_${tripId}"
    }

    @Entity
    data class TripItemLast(
        val tripId: String,
        @Embedded(prefix = TRIP_START_PREFIX)
        val tripStart: TimedLocation?,
        @Embedded(prefix = TRIP_END_PREFIX)
        val tripEnd: TimedLocation?,
        @Embedded(prefix = HYBRID_STATISTICS_PREFIX)
        val hybridStatistics: HybridStatistics?,
        @Embedded(prefix = STATISTICS_PREFIX)
        val statistics: Statistics?,
        val route: List<TripItem.RoutePoint?>,
        val behaviours: List<TripItem.BehaviorItem>,
        val vin: String,
        val filterQuery: String,
        val category: Int?) {
        @PrimaryKey
        var pkey = "${vin}_${tripId}"
    }

    /**
     * Keyed by filterQuery alone, so a second row with the same key overwrites or conflicts with
     * the first, depending on the insert strategy.
     */
    @Entity
    data class Query(
        val nextOffset: Int?,
        @PrimaryKey
        var filterQuery: String
    ) {
        companion object {
            /**
             * Joins the parts with no separator: vin "ABC" and category "7" give "ABC7".
             */
            fun getFilterQuery(vehicleVin: String, category: String) = "${vehicleVin}${category}"
        }
    }

    /**
     * When Room reads a row in which every prefixed column is null, it sets the embedded field to
     * null, so a location with all fields null comes back as null.
     */
    data class TimedLocation(
                                val date: DateTime?,
                                val lat: Double?,
                                val lng: Double?)

    data class Statistics(
                                val totalDistance: Double?,
                                val totalDuration: Double?,
                                val averageSpeed: Double?,
                                val fuelConsumption: Double?)

    data class HybridStatistics(
                                val evDistance: Double?,
                                val evDuration: Double?,
                                val constantSpeedScore: Int?,
                                val brakingScore: Int?,
                                val accelerationScore: Int?,
                                val overallDriverScore: Int?,
                                val displayDriverScore: Boolean?,
                                val coachingAdviceMessage: Int?)

}
