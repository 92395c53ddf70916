/*
 * Defines the Room table that holds one row per vehicle VIN with that vehicle's insurance contract
 * details. The usage-based score summary is flattened into the same row through nested embedding.
 * Because the whole summary is nullable, a null summary leaves all of its columns empty.
 */
package oneapp.framework.db.entities.insurance

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

import oneapp.domain.dto.insurance.ContractType

import org.joda.time.LocalDate

abstract class InsuranceDetailsEntity {

    @Entity(tableName = DETAILS_TABLE_NAME)
    data class Details(
        @PrimaryKey
        val vin: String,
        @Embedded(prefix = DETAILS_SUMMARY_DATA_PREFIX)
        val summary: UbiSummaryData?,
        val contractId: String?,
        val from: LocalDate?,
        val to: LocalDate?,
        val contractType: ContractType?,
        val calendarInterval: String?


    )

    /**
     * Because this class is embedded inside Details, its columns take the outer prefix. Nested
     * score columns take both prefixes, for example DetailsSummaryData_DetailsData_brakingScore
     * next to DetailsSummaryData_histogramJson.
     */
    data class UbiSummaryData(
        @Embedded(prefix = DETAILS_DATA_PREFIX)
        val data: UbiData?,
        val histogramJson: String?
    )

    data class UbiData(
        val drivingStyleScore: Int?,
        val accelerationScore: Int?,
        val brakingScore: Int?,
        val corneringScore: Int?,
        val speedingScore: Int?
    )

    companion object {
        const val DETAILS_TABLE_NAME = "InsuranceDetails"
        const val DETAILS_DATA_PREFIX = "DetailsData_"
        const val DETAILS_SUMMARY_DATA_PREFIX = "DetailsSummaryData_"
    }

}
