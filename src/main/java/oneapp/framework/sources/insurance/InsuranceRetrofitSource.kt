package oneapp.framework.sources.insurance

import trip.source.TripListSource
import app.ubi.trips.ContractDetails
import app.ubi.trips.TripSummary
import app.ubi.trips.UbiTripsPagination
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.framework.transformations.toContracts
import oneapp.framework.transformations.toFhi
import oneapp.framework.transformations.toTrips
import oneapp.framework.transformations.toUbi
import app.network.api.InsuranceApi

/**
 * Retrofit-backed implementation of the insurance datasource.
 *
 * @param aggregatorInsuranceServices Retrofit service exposing insurance endpoints.
 */
class InsuranceRetrofitSource(
    private val aggregatorInsuranceServices: InsuranceApi
) : TripListSource {

    /**
     * Each call tags its result with a new DataSource2.Remote(), and the mapper runs inside the
     * executeRequest block, so the response is mapped as part of the same call.
     */
    override suspend fun getInsuranceContracts(): Resource<TripSummary> =
        executeRequest(DataSource2.Remote()) { aggregatorInsuranceServices.getPolises().toContracts() }

    override suspend fun getCurrentVehicle(): Resource<ContractDetails> =
        executeRequest(DataSource2.Remote()) { aggregatorInsuranceServices.getSmartPlusContract().toFhi() }

    /**
     * limit and offset go to the service unchanged and are not checked here.
     */
    override suspend fun fetchTrips(limit: Int, offset: Int):
        Resource<UbiTripsPagination> = executeRequest(DataSource2.Remote()) {
        aggregatorInsuranceServices.getUsageBasedTrips(limit, offset).toTrips()
    }

    override suspend fun getInsuranceDetails(): Resource<ContractDetails> =
        executeRequest(DataSource2.Remote()) { aggregatorInsuranceServices.getUsageBasedContract().toUbi() }
}
