/*
 * Models the two contract detail variants as a sealed hierarchy, so a `when` over them can be
 * exhaustive without an else branch.
 */
package app.ubi.trips

import oneapp.domain.dto.insurance.ContractType
import org.joda.time.LocalDate

sealed class ContractDetails {
    /**
     * findFhiDetails builds this with the summary left null.
     */
    data class FhiDetails(
        val contractId: String,
        val from: LocalDate?,
        val to: LocalDate?,
        val contractType: ContractType?,
        val summary: FhiSummary?
    ) : ContractDetails()

    /**
     * findUbiDetails leaves both calendarInterval and summary null.
     */
    data class UbiDetails(
        val contractId: String,
        val from: LocalDate?,
        val to: LocalDate?,
        val contractType: ContractType?,
        val calendarInterval: String?,
        val summary: UbiSummary?
    ) : ContractDetails()
}
