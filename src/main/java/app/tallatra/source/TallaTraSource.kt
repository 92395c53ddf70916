package app.tallatra.source

import jalnonia.TallaTraListOfSummary
import jalnonia.TallaTraSummary
import jalnonia.TallaTraTripsPagination
import jalnonia.TripReportSummary
import jalnonia.TripsSummary
import geocoder.GeocoderResult
import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.tallatra.TripCategory
import oneapp.domain.dto.tallatra.TripItem
import oneapp.domain.dto.tallatra.TripReport
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source
import org.joda.time.YearMonth

interface TallaTraSource : Source {

    /**
     * Observes Driving Analytics trips summary for a specific vehicle and date.
     *
     * @param vehicleVin The VIN of the vehicle to observe summary for.
     * @param date The date to filter the observed summary by.
     * @return A Flow emitting Resource containing TripsSummary.
     */
    fun observeSummaryForMonth(
        vehicleVin: String,
        date: YearMonth
    ): Flow<Resource<TripsSummary>>

    /**
     * Saves the given trips for the specified vehicle.
     *
     * @param vin The VIN of the vehicle to associate the trips with.
     * @param trips The list of trip items to store.
     * @return Resource indicating success or failure of the save operation.
     */
    suspend fun saveTrips(vin: String, trips: List<TripItem>): Resource<Boolean>

    /**
     * Observes driving analytics trip breakdowns for the specified vehicle.
     *
     * @param vehicleVin The VIN of the vehicle to observe breakdowns for.
     * @return A Flow emitting Resource containing a list of TripsSummary.OverviewDate.Monthly objects.
     */
    fun observeTripBreakdowns(
        vehicleVin: String
    ): Flow<Resource<List<TripsSummary.OverviewDate.Monthly>>>

    /**
     * Reports the outcome as Resource<Boolean> rather than throwing.
     */
    suspend fun skipPrompt(skip: Boolean): Resource<Boolean>

    /**
     * Updates the category of a specific trip.
     *
     * @param tripId The ID of the trip to update.
     * @param category The new category to assign to the trip.
     */
    suspend fun updateTripCategory(tripId: String, category: TripCategory)

    /**
     * Keys are strings, and either side of each pair may be null, so a partial lookup can still be
     * cached.
     */
    suspend fun cacheAddresses(addresses: Map<String, Pair<GeocoderResult?, GeocoderResult?>>): Resource<Boolean>

    /**
     * Unlike observeSummaryForMonth, this takes no date filter.
     */
    fun observeSummary(
        vehicleVin: String,
    ): Flow<Resource<TripsSummary>>

    suspend fun fetchVehicleData(vin: String): Resource<TripReportSummary>

    /**
     * Accepts null, so a missing fetch result can be passed straight through.
     */
    suspend fun storeVehicleData(vehicleData: TripReportSummary?): Resource<Boolean>

    suspend fun getTrip(vehicleVin: String, tripId: String): Resource<TripItem>

    /**
     * Emits repeatedly for as long as it is collected.
     */
    fun observeVehicleState(vehicleVin: String): Flow<Resource<TallaTraSummary>>
    suspend fun loadCategories(): Resource<List<TripReport>>
    /**
     * A null page is accepted. Each call is tied to one vehicle and one category.
     */
    suspend fun cacheTripsPage(
        vehicleVin: String,
        data: TallaTraTripsPagination?,
        category: TripCategory?
    ): Resource<Boolean>

    /**
     * Returns plain values instead of Resource, so failures are not wrapped here.
     */
    suspend fun countTrips(filterQuery: String): Int?
    suspend fun hasTrips(filterQuery: String): Boolean
    /**
     * Category defaults to null, so callers may cache a summary without one.
     */
    suspend fun cacheTallaTraSummary(
        vehicleVin: String,
        summary: TallaTraListOfSummary?,
        category: TripCategory? = null
    ): Resource<Boolean>
    /**
     * filterQuery and data may both be null. The clearBefore flag is chosen by the caller on each
     * call.
     */
    suspend fun replaceTripsPage(
        vehicleVin: String,
        filterQuery: String?,
        data: TallaTraTripsPagination?,
        clearBefore: Boolean
    )
}
