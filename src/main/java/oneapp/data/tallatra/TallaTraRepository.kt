/*
 * Implements TallaTraRepository2 by sending each call to one of three sources and wrapping the
 * answer in the matching aggregator type. Reads of summaries, periods and trip details come from
 * localSource. Paged trips come from paginationSource. Preferences and trip changes go to
 * remoteSource. Several one-shot actions are written as flowOf(true).map, so their work runs once
 * each time the returned flow is collected, not when the method is called.
 */
package oneapp.data.tallatra

import app.aggregation.SourceActionWithoutResultAggregator
import tallatra.TallaTraPreferencesAggregator
import tallatra.TallaTraRepository2
import tallatra.GetTallaTraTripDetailAggregator
import tallatra.GetLatestTripAndSummaryAggregator
import tallatra.GetReportTripsAggregator
import tallatra.GetTripsPagesForReportAggregator
import tallatra.ObserveTallaTraAvailablePeriodsAggregator
import tallatra.ObserveTallaTraSummaryAggregator
import tallatra.TripPagingResult
import jalnonia.TallaTraPreferences
import jalnonia.TripReportSummary
import app.tallatra.source.TallaTraSource
import app.tallatra.source.DrivingSummarySource
import app.tallatra.source.TripsPagingSource
import geocoder.GeocoderResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import oneapp.domain.dto.tallatra.FileType
import oneapp.domain.dto.tallatra.TripCategory
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.isNoContent
import org.joda.time.DateTime
import org.joda.time.YearMonth

/**
 * remoteSource and localSource are internal rather than private, so they stay reachable from the
 * same module, where the report flows below are handed this repository.
 */
class TallaTraRepository(
    internal val remoteSource: DrivingSummarySource,
    internal val localSource: TallaTraSource,
    private val paginationSource: TripsPagingSource
) : TallaTraRepository2 {
    /**
     * Reads only the local cache for the given month and does not fetch from the server, so the
     * result depends on data already cached.
     */
    override fun getTripsForMonth(vin: String, date: YearMonth): Flow<ObserveTallaTraSummaryAggregator> =
        localSource.observeSummaryForMonth(
            vin,
            date
        ).map { ObserveTallaTraSummaryAggregator(it) }

    override fun observeAvailablePeriods(
        vin: String
    ): Flow<ObserveTallaTraAvailablePeriodsAggregator> =
        localSource.observeTripBreakdowns(vin).map { ObserveTallaTraAvailablePeriodsAggregator(it) }


    /**
     * forceRefresh and category are passed unchanged to the paging source, and each emitted page
     * is wrapped in a TripPagingResult.
     */
    override fun observeTrips(
        vehicleVin: String,
        forceRefresh: Boolean,
        category: TripCategory?
    ): Flow<TripPagingResult> =
        paginationSource.pagedTrips(vehicleVin, forceRefresh, category).map { TripPagingResult(it) }


    override fun observeSummary(vin: String): Flow<ObserveTallaTraSummaryAggregator> =
        localSource.observeSummary(vin).map { ObserveTallaTraSummaryAggregator(it) }

    /**
     * The single true value from flowOf starts the report flow once per collection, and
     * GetTripsPagesForReportLambda turns each of its emissions into the aggregator.
     */
    override fun getTripsPagesForReport(
        vehicleData: TripReportSummary?,
        offset: Int,
        from: DateTime?,
        to: DateTime?,
        category: TripCategory?,
        includeSummary: Boolean,
        type: FileType
    ): Flow<GetTripsPagesForReportAggregator> =
        GetTallaTraTripsForReportFlow(flowOf(true), this, vehicleData, offset, from, to, category, includeSummary, type)
            .map(GetTripsPagesForReportLambda())

    /**
     * The summary and trips from remoteSource.getTallaTraSummaryWithTrips are cached in localSource; local
     * observation starts after the remote call returns. From then on, every emission comes
     * from localSource.observeVehicleState. Each collection repeats the remote call.
     */
    override fun observeLatestTripAndSummary(vin: String): Flow<GetLatestTripAndSummaryAggregator> =
        flowOf(true).map { remoteSource.getTallaTraSummaryWithTrips(vin).data?.let { localSource.cacheTallaTraSummary(vin, it) } }
        .flatMapLatest { localSource.observeVehicleState(vin) }
        .map { GetLatestTripAndSummaryAggregator(it) }


    /**
     * No map step is applied here, so GetCachedTripsForReportFlow must already emit
     * GetReportTripsAggregator values.
     */
    override fun observeReportTrips(vin: String): Flow<GetReportTripsAggregator> =
        GetCachedTripsForReportFlow(flowOf(true), this, vin)

    override fun observeTripDetail(
        tripId: String, category: TripCategory
    ): Flow<SourceActionWithoutResultAggregator> =
        flowOf(true).map {
            // The remote removeTrip call runs first, and the local cache is changed only after it
            // answers.
            val remoteResult = remoteSource.removeTrip(tripId, category)
            // The cached trip is only updated when the server answers with no content
            if ((remoteResult as? Resource.Error)?.throwable.isNoContent()) {
                localSource.updateTripCategory(tripId, category)
            }
            // The remote result is emitted whether or not the cache was touched. When the server
            // replies with no content, the caller still receives that Error, while the cache now
            // holds the new category.
            remoteResult
        }.map { SourceActionWithoutResultAggregator(it) }

    override fun observeTripPages(
        skip: Boolean
    ): Flow<SourceActionWithoutResultAggregator> =
        flowOf(true).map {
            // Only the skip flag reaches localSource, and its result is wrapped for the single
            // emission.
            val result = localSource.skipPrompt(skip)
            SourceActionWithoutResultAggregator(result)
        }

    /**
     * vin and tripId go straight to localSource, which decides what is returned.
     */
    override suspend fun getTripDetail(
        vin: String, tripId: String
    ): GetTallaTraTripDetailAggregator {
        val result = localSource.getTrip(vin, tripId)
        return GetTallaTraTripDetailAggregator(result)
    }

    /**
     * The whole map, keyed by string with a pair of optional geocoder results, is handed to
     * cacheAddresses in one call per collection.
     */
    override fun observeAddresses(
        addresses: Map<String, Pair<GeocoderResult?, GeocoderResult?>>
    ): Flow<SourceActionWithoutResultAggregator> =
        flowOf(true).map { SourceActionWithoutResultAggregator(localSource.cacheAddresses(addresses)) }

    /**
     * Preferences are fetched from the server on every call, and nothing is cached locally.
     */
    override suspend fun getPreferences(): TallaTraPreferencesAggregator =
        TallaTraPreferencesAggregator(remoteSource.getPreferences())

    /**
     * The returned aggregator wraps what savePreferences answers, not the preferences that were
     * passed in.
     */
    override suspend fun updatePreferences(
        preferences: TallaTraPreferences
    ): TallaTraPreferencesAggregator =
        TallaTraPreferencesAggregator(remoteSource.savePreferences(preferences))
}
