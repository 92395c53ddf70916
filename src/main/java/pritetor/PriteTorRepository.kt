/*
 * Declares vehicle trip and insurance operations; each returns an aggregator or a Flow of them,
 * apart from observeVehicle, which streams TripsPagingResult.
 */
package pritetor

import kotlinx.coroutines.flow.Flow

interface PriteTorRepository {
    fun observeVehicle(vehicleVin: String, forceRefresh: Boolean): Flow<TripsPagingResult>

    suspend fun getTripDetails(vin: String, tripId: String): GetUbiTripDetailsAggregator

    /**
     * The caller supplies limit and offset to choose which trips page is fetched.
     */
    suspend fun getTrips(
        vin: String,
        limit: Int,
        offset: Int,
    ): Flow<GetUbiTripsAggregator>

    suspend fun observeInsurance(vin: String): Flow<GetInsuranceAggregator>

    suspend fun observeInsuranceFromSource(vin: String, fromPTR: Boolean): Flow<GetInsuranceAggregator>

    suspend fun getInsurance(): GetInsuranceAggregator

    suspend fun getInsuranceContracts(): GetInsuranceContractsAggregator

}
