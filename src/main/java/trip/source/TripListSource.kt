/*
 * Declares suspend calls that each return a Resource: one page of trips chosen by limit and
 * offset, contract details from two calls, and a trip summary.
 */
package trip.source

import app.ubi.trips.ContractDetails
import app.ubi.trips.TripSummary
import app.ubi.trips.UbiTripsPagination
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source

interface TripListSource : Source {
    suspend fun fetchTrips(limit: Int, offset: Int): Resource<UbiTripsPagination>

    suspend fun getInsuranceDetails(): Resource<ContractDetails>

    suspend fun getCurrentVehicle(): Resource<ContractDetails>

    suspend fun getInsuranceContracts(): Resource<TripSummary>
}
