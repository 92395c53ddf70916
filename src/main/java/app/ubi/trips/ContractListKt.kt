/*
 * Derives contract details and activity checks from a contract list. Each find function takes the
 * first contract of its type, whatever its status. It copies the id, dates and type into a details
 * object that has no summary. A null list or no match yields null. hasActiveContract also requires
 * ACTIVE status.
 */
package app.ubi.trips

import oneapp.domain.dto.insurance.ContractStatus
import oneapp.domain.dto.insurance.ContractType

/**
 * If several FHI contracts exist, list order decides which one is used.
 */
internal fun List<Contract>?.findFhiDetails(): ContractDetails.FhiDetails? = this
    ?.firstOrNull { it.type == ContractType.FHI }
    ?.let { contractDetails ->
        ContractDetails.FhiDetails(
            contractId = contractDetails.contractId,
            from = contractDetails.startDate,
            to = contractDetails.endDate,
            contractType = contractDetails.type,
            summary = null
        )
    }

/**
 * The type check means contractType is always UBI here, never null.
 */
internal fun List<Contract>?.findUbiDetails(): ContractDetails.UbiDetails? = this
    ?.firstOrNull { it.type == ContractType.UBI }
    ?.let { contractDetails ->
        ContractDetails.UbiDetails(
            contractId = contractDetails.contractId,
            from = contractDetails.startDate,
            to = contractDetails.endDate,
            contractType = contractDetails.type,
            calendarInterval = null,
            summary = null
        )
    }


internal infix fun List<Contract>.hasActiveContract(type: ContractType): Boolean = any {
    // An empty list returns false.
    it.type == type && it.status == ContractStatus.ACTIVE
}
