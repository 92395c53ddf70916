/*
 * Declares the trip data operations for a vehicle, which take a VIN where one is needed.
 * Continuous reads come back as Flows of aggregators, while preferences and a single trip detail
 * come from suspending calls that return one aggregator. observeAddresses, observeTripPages and
 * observeTripDetail emit aggregators that carry no result value.
 */
package tallatra

import app.aggregation.SourceActionWithoutResultAggregator
import jalnonia.TallaTraPreferences
import jalnonia.TripReportSummary
import geocoder.GeocoderResult
import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.tallatra.FileType
import oneapp.domain.dto.tallatra.TripCategory
import org.joda.time.DateTime
import org.joda.time.YearMonth

interface TallaTraRepository2 {

    fun observeAvailablePeriods(vin: String): Flow<ObserveTallaTraAvailablePeriodsAggregator>

    fun observeSummary(vin: String): Flow<ObserveTallaTraSummaryAggregator>

    suspend fun getPreferences(): TallaTraPreferencesAggregator

    /**
     * Returns the same aggregator type as getPreferences, so callers can handle both results in
     * the same way.
     */
    suspend fun updatePreferences(preferences: TallaTraPreferences): TallaTraPreferencesAggregator

    /**
     * Emits the same summary aggregator type as observeSummary, limited to one year and month.
     */
    fun getTripsForMonth(vin: String, date: YearMonth): Flow<ObserveTallaTraSummaryAggregator>

    fun observeTrips(
        vehicleVin: String,
        forceRefresh: Boolean,
        category: TripCategory?,
    ): Flow<TripPagingResult>

    fun observeReportTrips(vin: String): Flow<GetReportTripsAggregator>

    /**
     * Each key maps to a pair of geocoder results, and either result may be null.
     */
    fun observeAddresses(
        addresses: Map<String, Pair<GeocoderResult?, GeocoderResult?>>,
    ): Flow<SourceActionWithoutResultAggregator>

    fun observeTripPages(
        skip: Boolean,
    ): Flow<SourceActionWithoutResultAggregator>

    /**
     * vehicleData, from, to and category may all be null.
     */
    fun getTripsPagesForReport(
        vehicleData: TripReportSummary?,
        offset: Int,
        from: DateTime?,
        to: DateTime?,
        category: TripCategory?,
        includeSummary: Boolean,
        type: FileType,
    ): Flow<GetTripsPagesForReportAggregator>

    fun observeTripDetail(
        tripId: String,
        category: TripCategory,
    ): Flow<SourceActionWithoutResultAggregator>

    suspend fun getTripDetail(
        vin: String,
        tripId: String,
    ): GetTallaTraTripDetailAggregator

    fun observeLatestTripAndSummary(
        vin: String,
    ): Flow<GetLatestTripAndSummaryAggregator>
}
