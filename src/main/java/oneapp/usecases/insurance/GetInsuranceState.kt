/*
 * Holds the loading flag, errors, contract details and a trip page for an insurance summary. The
 * details and trips are reached only through the contract and coverage getters.
 */
package oneapp.usecases.insurance

import insurance.ContractSummary
import app.ubi.trips.ContractDetails as InsuranceDetails
import app.ubi.trips.UbiTripsPagination

data class GetInsuranceState(
    override val errors: List<oneapp.domain.internal.bases.source.Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    private val insuranceDetails: InsuranceDetails? = null,
    private val insuranceTrips: UbiTripsPagination? = null,
) : ContractSummary {

    override val contract: InsuranceDetails? get() = insuranceDetails
    override val coverage: UbiTripsPagination? get() = insuranceTrips
}
