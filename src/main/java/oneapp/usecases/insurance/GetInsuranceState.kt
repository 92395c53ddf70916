package oneapp.usecases.insurance

import insurance.ContractSummary
import app.ubi.trips.ContractDetails as InsuranceDetails
import app.ubi.trips.UbiTripsPagination

/**
 * Defaults give a state with no data, not loading and no errors.
 */
data class GetInsuranceState(
    private val errors: List<oneapp.domain.internal.bases.source.Resource.Error<*>> = emptyList(),
    private val isLoading: Boolean = false,
    private val insuranceDetails: InsuranceDetails? = null,
    private val insuranceTrips: UbiTripsPagination? = null,
) : ContractSummary {

    override fun getContract(): InsuranceDetails? = insuranceDetails
    /**
     * Coverage is served from the trips pagination.
     */
    override fun getCoverage(): UbiTripsPagination? = insuranceTrips
    override fun isLoading(): Boolean = isLoading
    override fun getErrors(): List<oneapp.domain.internal.bases.source.Resource.Error<*>> = errors
}
