package trip.source

import app.ubi.trips.ContractDetails
import app.ubi.trips.UbiTrip
import app.ubi.trips.UbiTripsPagination
import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source
import pagination.PaginationMetadata

/**
 * Source for a vehicle's trips, its contract details and the trips stored per filter query.
 */
@Suppress("TooManyFunctions")
interface TripSource : Source {

    /**
     * Store UBI trips data with vehicle VIN and filter query.
     */
    suspend fun storeTrips(vehicleVin: String, filterQuery: String, data: UbiTripsPagination, clearBefore: Boolean)

    /**
     * Saves the vehicle's trips page. The result wraps a nullable Boolean, so a successful
     * Resource may still carry null and callers must handle that case.
     */
    suspend fun cacheUbiTrips(vehicleVin: String, trips: UbiTripsPagination?): Resource<Boolean?>

    /**
     * Saves contract details for the vehicle. The canDelete flag is passed through unchanged, and
     * the result is a Resource<Boolean?> like cacheUbiTrips.
     */
    suspend fun cacheInsuranceDetails(vehicleVin: String, details: ContractDetails.UbiDetails?, canDelete: Boolean): Resource<Boolean?>

    /**
     * Get trip by VIN and trip ID.
     */
    suspend fun getTripDetails(vehicleVin: String, tripId: String): Resource<UbiTrip>

    /**
     * Observe trips for a specific vehicle with pagination.
     */
    fun observeTrips(vehicleVin: String, paginationMetadata: PaginationMetadata?): Flow<Resource<UbiTripsPagination>>

    /**
     * Observe contract details by vehicle VIN.
     */
    fun observeVehicleInfo(vehicleVin: String): Flow<Resource<ContractDetails>>

    /**
     * Count trips matching the filter query.
     */
    suspend fun countTrips(filterQuery: String): Int?

    /**
     * Check if any trips match the filter query.
     */
    suspend fun hasTrips(filterQuery: String): Boolean
}
