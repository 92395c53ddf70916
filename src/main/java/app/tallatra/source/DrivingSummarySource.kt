/*
 * Declares suspend operations, callable only from coroutines, that load per-vehicle driving
 * summaries and trip pages, remove trips, and read or save preferences, each result wrapped in a
 * Resource.
 */
package app.tallatra.source

import jalnonia.TallaTraListOfSummary
import jalnonia.TallaTraPreferences
import jalnonia.TallaTraTripsPagination
import oneapp.domain.dto.tallatra.TripCategory
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source
import org.joda.time.DateTime

interface DrivingSummarySource : Source {

    /**
     * The category defaults to null, so callers may omit it.
     */
    suspend fun getTallaTraSummaryWithTrips(
        vin: String,
        category: TripCategory? = null
    ): Resource<TallaTraListOfSummary?>

    suspend fun removeTrip(tripId: String, category: TripCategory): Resource<Boolean>

    suspend fun getPreferences(): Resource<TallaTraPreferences?>

    suspend fun savePreferences(preferences: TallaTraPreferences): Resource<TallaTraPreferences?>

    suspend fun getTripsPage(
        vin: String,
        limit: Int,
        offset: Int,
        category: TripCategory?
    ): Resource<TallaTraTripsPagination?>

    /**
     * Unlike getTallaTraSummaryWithTrips, the wrapped summary here is non-nullable, while both
     * range bounds may be null.
     */
    suspend fun getSummaryForPeriod(
        vin: String,
        offset: Int,
        from: DateTime?,
        to: DateTime?,
        category: TripCategory?,
        includeSummary: Boolean,
    ): Resource<TallaTraListOfSummary>


}
