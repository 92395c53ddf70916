package oneapp.usecases.insurance

import oneapp.domain.dto.insurance.ContractType
import app.ubi.trips.ContractDetails as InsuranceDetails
import app.ubi.trips.TripSummary
import app.ubi.trips.UbiTripsPagination

/**
 * Every field defaults to null, false or empty, so a bare instance means no data, not loading and
 * no errors.
 */
data class GetInsuranceContractsState(
    private val errors: List<oneapp.domain.internal.bases.source.Resource.Error<*>> = emptyList(),
    private val isLoading: Boolean = false,
    private val contracts: TripSummary? = null,
    private val contractType: ContractType? = null,
    private val insuranceDetails: InsuranceDetails? = null,
    private val insuranceTrips: UbiTripsPagination? = null,
) : insurance.ContractDetails {

    override fun getContract(): InsuranceDetails? = insuranceDetails

    /**
     * Coverage is served from the trips pagination.
     */
    override fun getCoverage(): UbiTripsPagination? = insuranceTrips

    override fun getContractType(): ContractType? = contractType

    override fun isLoading(): Boolean = isLoading

    override fun getErrors() = errors
}
