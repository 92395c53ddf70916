/*
 * Holds the loading flag, errors, contract type, contract details and a trip page for an insurance
 * contract screen. The details and trips stay private and are read through the contract and
 * coverage getters.
 */
package oneapp.usecases.insurance

import oneapp.domain.dto.insurance.ContractType
import app.ubi.trips.ContractDetails as InsuranceDetails
import app.ubi.trips.TripSummary
import app.ubi.trips.UbiTripsPagination

data class GetInsuranceContractsState(
    override val errors: List<oneapp.domain.internal.bases.source.Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    private val contracts: TripSummary? = null,
    override val contractType: ContractType? = null,
    private val insuranceDetails: InsuranceDetails? = null,
    private val insuranceTrips: UbiTripsPagination? = null,
) : insurance.ContractDetails {

    /**
     * The getter returns the stored constructor value, so copy() with new details changes what
     * contract returns.
     */
    override val contract: InsuranceDetails? get() = insuranceDetails

    override val coverage: UbiTripsPagination? get() = insuranceTrips

}
