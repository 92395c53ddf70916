/*
 * Reads and updates trip data through a remote trips API and converts each response into the app's
 * own driving-summary, trip-page and preference types. Every method runs its call inside
 * executeRequest, tagged as a remote source, and returns a Resource. All three reads go through
 * the same getTrips endpoint, with different flags: the first two methods differ in which dates
 * they use, whether trips are included and the page size, and getTripsPage returns trips without a
 * summary. Removing a trip is done by changing its category. Besides the two injected
 * collaborators there is no shared state, and no required call order.
 */
package oneapp.framework.sources.tallatra

import app.network.api.TripsApi
import app.geo2.DateRangeProvider
import app.tallatra.source.DrivingSummarySource
import jalnonia.TallaTraListOfSummary
import jalnonia.TallaTraPreferences
import jalnonia.TallaTraTripsPagination
import oneapp.domain.dto.tallatra.TripCategory
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.framework.transformations.toPreferences
import oneapp.framework.transformations.toPreferencesPayload
import oneapp.framework.transformations.toTripCategoryRequest
import oneapp.framework.transformations.toTripsList
import oneapp.framework.transformations.toTallaTraSummary
import oneapp.utilsnative.extensions.formatUtc
import org.joda.time.DateTime

class TallaTraRetrofitSource constructor(
    aggregatorTallaTraServices: TripsApi,
    private val periodHelper: DateRangeProvider
) : DrivingSummarySource {

    /**
     * The injected API is stored under a shorter name, and every request below goes through it.
     */
    private val services: TripsApi = aggregatorTallaTraServices

    override suspend fun getTallaTraSummaryWithTrips(
        vin: String,
        category: TripCategory?
    ): Resource<TallaTraListOfSummary> {
        // The date range comes from the injected provider rather than the caller, so this method
        // and getTripsPage query the same window.
        val (fromDate, toDate) = periodHelper.getFormattedDateRange()
        // Asks for both the summary and the trips, capped at five, so this suits a short
        // recent-trips preview.
        return executeRequest(DataSource2.Remote()) {
            // offset is left to the service's default
            services
                .getTrips(
                    startDate = fromDate,
                    endDate = toDate,
                    includeTrips = true,
                    includeSummary = true,
                    limit = 5,
                    category = category?.backendValue
                )
                ?.toTallaTraSummary(vin)
        }
    }

    override suspend fun getSummaryForPeriod(
        vin: String,
        offset: Int,
        from: DateTime?,
        to: DateTime?,
        category: TripCategory?,
        includeSummary: Boolean
    ): Resource<TallaTraListOfSummary> = executeRequest(
        source = DataSource2.Remote()
    ) {
        // The caller's dates are formatted in UTC as year-month-day. For example, 21:00 on a given
        // day at UTC-5 becomes the next day's date. A null bound is passed on as null.
        services
            .getTrips(
                startDate = from?.formatUtc("yyyy-MM-dd"),
                endDate = to?.formatUtc("yyyy-MM-dd"),
                includeTrips = false,
                includeSummary = includeSummary,
                limit = 1000,
                offset = offset,
                category = category?.backendValue
            )
            ?.toTallaTraSummary(vin)
    }

    override suspend fun getTripsPage(
        vin: String,
        limit: Int,
        offset: Int,
        category: TripCategory?
    ): Resource<TallaTraTripsPagination> {
        val (fromDate, toDate) = periodHelper.getFormattedDateRange()
        return executeRequest(DataSource2.Remote()) {
            // Only trips are requested here, and the caller's limit and offset choose the page
            // within the provider's range.
            services
                .getTrips(
                    startDate = fromDate,
                    endDate = toDate,
                    includeTrips = true,
                    includeSummary = false,
                    limit = limit,
                    offset = offset,
                    category = category?.backendValue
                )
                ?.toTripsList()
        }
    }

    override suspend fun removeTrip(tripId: String, category: TripCategory): Resource<Boolean> {
        return executeRequest(DataSource2.Remote()) {
            // The result of the category change is not read.
            services
                .updateTripCategory(
                    tripId = tripId,
                    categoryChange = category.toTripCategoryRequest()
                )
            // True means only that the update call returned without throwing.
            true
        }
    }

    override suspend fun getPreferences(): Resource<TallaTraPreferences> {
        return executeRequest(DataSource2.Remote()) {
            services
                .getTripPreferences()
                ?.toPreferences()
        }
    }

    override suspend fun savePreferences(
        preferences: TallaTraPreferences
    ): Resource<TallaTraPreferences> {
        return executeRequest(DataSource2.Remote()) {
            // The preferences returned are the mapped server response, not the object that was
            // passed in.
            services
                .updateTripPreferences(
                    preferencePayloadRequest = preferences.toPreferencesPayload()
                )
                ?.toPreferences()
        }
    }
}
