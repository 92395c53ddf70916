/*
 * Holds one insurance contract record for a vehicle, with optional dates and type.
 */
package app.ubi.trips

import oneapp.domain.dto.insurance.ContractStatus
import oneapp.domain.dto.insurance.ContractType
import org.joda.time.LocalDate

/**
 * The list helpers read only type and status, so a contract with a null type matches neither FHI
 * nor UBI.
 */
internal data class Contract(
    val contractId: String,
    val vin: String,
    val startDate: LocalDate?,
    val endDate: LocalDate?,
    val provider: String,
    val type: ContractType?,
    val brand: String,
    val partNumber: String,
    val status: ContractStatus,
    val countryCode: String
)
