/*
 * Keeps trip data for a vehicle in the app's Room database and serves it back as flows and suspend
 * lookups. Results passed in are written through several DAOs, and trips are tagged with both the
 * VIN and a filter query built from the VIN and an optional category name. Each filter query has
 * one query row holding the next page offset, which countTrips and hasTrips read to decide how
 * paging continues. The summary and category caching paths delete every query row and then write
 * only the current one, so any other filter's list looks unloaded. Multi-step writes run inside
 * withTransaction on the shared database.
 */
package oneapp.framework.sources.tallatra

import androidx.room.withTransaction
import app.tallatra.source.TallaTraSource
import jalnonia.TallaTraListOfSummary
import jalnonia.TallaTraTripsPagination
import jalnonia.TripReportSummary
import geocoder.GeocoderResult
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import oneapp.domain.dto.tallatra.TripCategory
import oneapp.domain.dto.tallatra.TripItem
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.framework.db.InAppMemory
import oneapp.framework.transformations.toTallaTraSummary
import oneapp.framework.transformations.toItemFromTemporary
import oneapp.framework.transformations.toTripItem
import oneapp.framework.transformations.toItemEntity
import oneapp.framework.transformations.toTripItemTemporary
import oneapp.framework.transformations.toTripReportItems
import oneapp.framework.transformations.toTripReportSummaryEntity
import oneapp.framework.transformations.toTripSummaries
import oneapp.framework.transformations.toTripSummary
import oneapp.framework.transformations.toDomainSummaryFor
import oneapp.framework.transformations.toDomainSummary
import oneapp.framework.transformations.toVehicleSummary
import oneapp.utilsnative.extensions.equalsIgnoreCase
import org.joda.time.YearMonth
import oneapp.framework.db.daos.tallatra.TallaTraLastTripDAO
import oneapp.framework.db.daos.tallatra.TallaTraReportDAO
import oneapp.framework.db.daos.tallatra.TallaTraReportSummaryDAO
import oneapp.framework.db.daos.tallatra.TallaTraSummaryDAO
import oneapp.framework.db.daos.tallatra.TallaTraTripsDAO
import oneapp.framework.db.daos.tallatra.TallaTraTripsQueryDAO
import oneapp.framework.db.entities.tallatra.TripItemsEntities
import oneapp.framework.transformations.earliestTripItemLast
import oneapp.framework.transformations.toSummaryList
import oneapp.framework.transformations.toTripItemEntities

/**
 * Every DAO comes from the one InAppMemory database, so a single withTransaction can cover writes
 * made through any of them.
 */
class TallaTraRoomSource(
    private val inAppMemory: InAppMemory,
) : TallaTraSource {
    private val summaryDao = inAppMemory.tallaTraSummaryDAO()
    internal val tripsDao = inAppMemory.tallaTraTripsDAO()
    internal val tripsQueryDao = inAppMemory.tallaTraTripsQueryDAO()
    private val lastTripDao = inAppMemory.tallaTraLastTripDAO()
    /**
     * Holds a trip taken out of a filtered list by updateTripCategory, so that a later category
     * change can put it back.
     */
    private val temporaryTripDao = inAppMemory.tallaTraTemporaryTripDAO()
    internal val reportDao = inAppMemory.tallaTraReportDAO()
    private val reportSummaryDao = inAppMemory.tallaTraReportSummaryDAO()

    override fun observeSummaryForMonth(vehicleVin: String, date: YearMonth) = runFlow(DataSource2.Local()) {
        summaryDao.observeMonth(vehicleVin, date.monthOfYear, date.year).map { it.toDomainSummaryFor(vehicleVin, date) }
    }

    override suspend fun cacheTallaTraSummary(
        vehicleVin: String,
        summary: TallaTraListOfSummary?,
        category: TripCategory?,
    ) = runSuspend(DataSource2.Local()) {
        cacheTallaTraSummary(vehicleVin, category, summary)
    }

    override suspend fun replaceTripsPage(
        vehicleVin: String,
        filterQuery: String?,
        data: TallaTraTripsPagination?,
        clearBefore: Boolean
    ) {
        // A missing filter query or missing page does nothing and clears nothing.
        if (filterQuery == null || data == null) return
        // The clear, the inserts and the offset update commit together, so an exception part way
        // through leaves the earlier page in place.
        inAppMemory.withTransaction {
            if (clearBefore) clearTripsByQuery(filterQuery)
            data.trips.forEach { insertTrip(it, vehicleVin, filterQuery) }
            tripsQueryDao.insertOrReplace(TripItemsEntities.Query(data.pagination.nextOffset, filterQuery))
        }
    }

    override suspend fun countTrips(filterQuery: String): Int? {
        // Returns the stored next offset, not a count of rows, and gives null when there is no
        // query row or its offset is null.
        return inAppMemory.withTransaction { tripsQueryDao.queryByFilterQuery(filterQuery)?.nextOffset }
    }

    override suspend fun hasTrips(filterQuery: String): Boolean {
        // True whenever a query row exists, even if its offset is null.
        return inAppMemory.withTransaction { tripsQueryDao.queryByFilterQuery(filterQuery) != null }
    }

    override fun observeSummary(vehicleVin: String) = runFlow(DataSource2.Local()) {
        summaryDao.observeLatest(vehicleVin).map { it?.toDomainSummary() }
    }

    override suspend fun getTrip(vehicleVin: String, tripId: String) =
        runSuspend(DataSource2.Local()) { tripsDao.query(vehicleVin, tripId)?.toTripItem() }

    override fun observeVehicleState(vehicleVin: String) = runFlow(DataSource2.Local()) {
        // combine emits only after all three flows have emitted once, and then again on every
        // later change to any of them.
        combine(
            summaryDao.observeLatest(vehicleVin),
            tripsDao.observeAll(vehicleVin),
            lastTripDao.observeAll(vehicleVin),
        ) { summary, trips, lastTrips ->
            SummaryCombiner()(summary, trips, lastTrips)
        }
    }

    override fun observeTripBreakdowns(vehicleVin: String) = runFlow(DataSource2.Local()) {
        // mapLatest drops the mapping of an older list when a newer one arrives, and periods are
        // ordered newest month first.
        summaryDao.observeAll(vehicleVin).mapLatest { breakdowns -> AvailablePeriodsMapper()(breakdowns).sortedByDescending { it.yearMonth } }
    }

    override suspend fun updateTripCategory(tripId: String, category: TripCategory): Unit = inAppMemory.withTransaction {
        val storedTrip = tripsDao.queryByTripId(tripId)
        // Stored trips are checked before the temporary table; a trip found in neither leaves the
        // method without any change.
        val trip = storedTrip ?: temporaryTripDao.queryByTripId(tripId)?.toItemFromTemporary() ?: return@withTransaction
        // A trip whose filter query equals its VIN, ignoring case, only has its category updated
        // in place.
        if (trip.vin.equalsIgnoreCase(trip.filterQuery)) {
            tripsDao.updateCategoryByTripId(tripId, category.backendValue)
        } else {
            // A trip from the temporary table goes back under its own filter query, and the whole
            // temporary table is then emptied, not just this trip. A stored trip is instead copied
            // to the temporary table and removed from its filtered list.
            if (storedTrip == null) {
                insertTrip(trip.toTripItem(), trip.vin, trip.filterQuery)
                temporaryTripDao.deleteAll()
            } else {
                temporaryTripDao.insertOrReplace(trip.toTripItemTemporary())
                deleteTripById(tripId, trip.filterQuery)
            }
        }
    }

    /**
     * Gives null when queryAll returns null.
     */
    override suspend fun loadCategories() = runSuspend(DataSource2.Local()) { reportDao.queryAll()?.toTripSummaries() }

    override suspend fun cacheAddresses(addresses: Map<String, Pair<GeocoderResult?, GeocoderResult?>>) = runSuspend(DataSource2.Local()) {
        inAppMemory.withTransaction {
            // Called inside the transaction, so any database writes made by ReportAddressUpdate
            // commit or roll back together.
            ReportAddressUpdate(this, addresses)()
        }
        true
    }

    override suspend fun fetchVehicleData(vin: String) =
        runSuspend(DataSource2.Local()) { reportSummaryDao.queryByVin(vin)?.toVehicleSummary() }

    override suspend fun saveTrips(vin: String, trips: List<TripItem>) = runSuspend(DataSource2.Local()) {
        reportDao.insertOrReplace(trips.toTripReportItems(vin))
        true
    }

    override suspend fun storeVehicleData(vehicleData: TripReportSummary?) = runSuspend(DataSource2.Local()) {
        // A null summary writes nothing but the call still yields true.
        vehicleData?.let { reportSummaryDao.insertOrUpdate(it.toTripReportSummaryEntity()) }
        true
    }

    override suspend fun skipPrompt(skip: Boolean) = runSuspend(DataSource2.Local()) {
        // Report rows are always deleted, and the report summary is deleted only when skip is
        // false.
        reportDao.deleteAll()
        if (!skip) reportSummaryDao.deleteAll()
        true
    }

    override suspend fun cacheTripsPage(
        vehicleVin: String,
        data: TallaTraTripsPagination?,
        category: TripCategory?
    ) = runSuspend(DataSource2.Local()) {
        // The first page replaces the VIN's trips under the filter query the list reads (the VIN
        // and the category's name) and clears the other queries, so another filter loads anew.
        data?.let { clearQueryAndReplaceTripsForVin(vehicleVin, category, it) }
        true
    }

    /**
     * Opens no transaction of its own; replaceTripsPage calls it inside one.
     */
    suspend fun clearTripsByQuery(filterQuery: String) {
        tripsQueryDao.deleteByFilterQuery(filterQuery)
        tripsDao.deleteByFilterQuery(filterQuery)
        lastTripDao.deleteByFilterQuery(filterQuery)
    }

    suspend fun deleteTripById(
        tripId: String,
        filterQuery: String,
    ) {
        // When called from updateTripCategory, this withTransaction runs inside the outer
        // transaction.
        inAppMemory.withTransaction {
            tripsDao.deleteByTripId(tripId)
            // The stored offset of the query shrinks by the removed trip
            tripsQueryDao.queryByFilterQuery(filterQuery)?.let {
                // For example, an offset of 20 becomes 19, and a null offset stays null.
                tripsQueryDao.insertOrReplace(it.copy(nextOffset = it.nextOffset?.minus(1)))
            }
        }
    }

    suspend fun insertTrip(trip: TripItem, vin: String, filterQuery: String) {
        inAppMemory.withTransaction {
            tripsDao.insertOrReplace(trip.toItemEntity(vin, filterQuery))
        }
    }

    suspend fun cacheTallaTraSummary(
        vehicleVin: String,
        category: TripCategory?,
        summary: TallaTraListOfSummary?
    ): Boolean {
        // Without a category, the second part of the key is the empty string.
        val filterQuery =
            TripItemsEntities.Query.getFilterQuery(
                vehicleVin,
                category?.name ?: ""
            )

        // A null summary wipes the VIN's summaries, trips and last trips, but removes only this
        // filter's query row.
        if (summary == null) {
            summaryDao.deleteByVin(vehicleVin)
            tripsDao.deleteByVin(vehicleVin)
            tripsQueryDao.deleteByFilterQuery(filterQuery)
            lastTripDao.deleteByVin(vehicleVin)
            return true
        }

        // Only the call without a category replaces the summaries and the last trip; a call with a
        // category replaces only the trips.
        if (category == null)
            summaryDao
                .replaceSummaryForVin(
                    vehicleVin,
                    summary.summary.toSummaryList()
                )

        tripsDao
            .replaceTripsForVin(
                vehicleVin,
                summary.trips.toTripItemEntities(vehicleVin, filterQuery)
            )

        if (category == null)
            lastTripDao
                .replaceTripForVin(
                    vehicleVin, summary.trips.toTripItemEntities(
                        vehicleVin,
                        filterQuery
                    ).earliestTripItemLast()
                )
        // Deletes the query rows of every VIN and filter, so hasTrips turns false for all other
        // lists.
        tripsQueryDao.deleteAll()
        tripsQueryDao
            .insertOrReplace(TripItemsEntities.Query(summary.pagination?.nextOffset, filterQuery))
        return true
    }

    suspend fun clearQueryAndReplaceTripsForVin(
        vehicleVin: String,
        category: TripCategory?,
        data: TallaTraTripsPagination
    ): Boolean {
        // Uses the same filter query key as cacheTallaTraSummary, but summaries and last trips are
        // left untouched here.
        val filterQuery =
            TripItemsEntities.Query.getFilterQuery(
                vehicleVin,
                category?.name ?: ""
            )
        tripsDao
            .replaceTripsForVin(
                vehicleVin,
                data.trips.toTripItemEntities(
                    vehicleVin,
                    filterQuery
                )
            )
        // As in cacheTallaTraSummary, every other query row is dropped before the current one is
        // written.
        tripsQueryDao.deleteAll()
        tripsQueryDao
            .insertOrReplace(TripItemsEntities.Query(data.pagination.nextOffset, filterQuery))
        return true
    }

    suspend fun deleteTripsByQuery(filterQuery: String) {
        tripsDao.deleteByFilterQuery(filterQuery)
    }

    /**
     * Unlike replaceTripsPage, this runs without a transaction, writes the offset row before the
     * trips, and returns the result of tripsDao.insertOrReplace.
     */
    suspend fun insertNewTrips(
        clearBefore: Boolean,
        filterQuery: String,
        data: TallaTraTripsPagination,
        vehicleVin: String
    ): List<Long> {

        if (clearBefore)
            // Only the trip rows of this filter are removed; its query row is overwritten just
            // below, and last trips are not touched.
            deleteTripsByQuery(filterQuery)

        val items = data.trips.toTripItemEntities(
            vehicleVin,
            filterQuery
        )

        tripsQueryDao
            .insertOrReplace(TripItemsEntities.Query(data.pagination.nextOffset, filterQuery))

        return tripsDao
            .insertOrReplace(items)
    }
}
