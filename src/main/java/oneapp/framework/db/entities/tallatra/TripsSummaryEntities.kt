/*
 * Defines how a vehicle's trip summary is stored in Room. Each Summary row builds its own key and
 * a Date from its vin and date parts. SummaryData's columns are flattened into that same table,
 * and it carries per-period HistogramData entries.
 */
package oneapp.framework.db.entities.tallatra

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import jalnonia.NonNegativeDouble
import jalnonia.Score
import java.util.Calendar
import java.util.Date
import oneapp.utilsnative.extensions.orZero

sealed class TripsSummaryEntities {

    @Entity(tableName = SUMMARY_TABLE_NAME)
    data class Summary(
        val vin: String,
        @Embedded(prefix = SUMMARY_DATA_PREFIX)
        val tripSummary: SummaryData?,
        val day: Int?,
        val month: Int?,
        val year: Int?
    ) {
        /**
         * Computed once at construction, and a null part is written as "null": vin "A" with no
         * date parts gives "A_null_null_null".
         */
        @PrimaryKey
        var pkey = vin + "_" + year + "_" + month + "_" + day
        /**
         * Calendar months are zero-based, so month is read as 0 to 11. Only the date fields are
         * set, so the time of day stays at the moment of construction.
         */
        var date: Date = Calendar.getInstance().apply {
            set(year.orZero(), month.orZero(), day.orZero())
        }.time
    }

    data class SummaryData(
        val averageDriverScore: Int?,
        val displayDriverScore: Boolean?,
        val totalDistance: Double?,
        val totalDuration: Double?,
        val totalFuelConsumed: Double?,
        val averageSpeed: Double?,
        val evDistance: Double?,
        val evDuration: Double?,
        val averageConstantSpeedDriverScore: Int?,
        val averageAccelerationDriverScore: Int?,
        val histogramItem: List<HistogramData>,
        val coachingAdviceMostOccurrence: Int?,
        val averageBrakingDriverScore: Int?
    )

    data class HistogramData(
        val day: Int?,
        val month: Int?,
        val year: Int?,
        val averageDriverScore: Score?,
        val totalFuelConsumed: NonNegativeDouble,
        val evDistance: NonNegativeDouble,
        val evDuration: NonNegativeDouble,
        val averageSpeed: NonNegativeDouble,
        val totalDistance: NonNegativeDouble,
        val totalDuration: NonNegativeDouble
    )

    companion object {
        const val SUMMARY_TABLE_NAME = "TripsSummary"
        const val SUMMARY_DATA_PREFIX = "SummaryData_"
    }
}
