package oneapp.framework.sources.tallatra

import jalnonia.TallaTraListOfSummary
import jalnonia.TallaTraTripsPagination
import oneapp.domain.dto.tallatra.TripCategory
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

class TallaTraRoomSource(
    private val summaryDAO: TallaTraSummaryDAO,
    private val tripsDAO: TallaTraTripsDAO,
    private val lastTripDAO: TallaTraLastTripDAO,
    private val tripsQueryDAO: TallaTraTripsQueryDAO,
    private val reportDAO: TallaTraReportDAO,
    private val reportSummaryDAO: TallaTraReportSummaryDAO
) {

    suspend fun cacheTallaTraSummary(
        vehicleVin: String,
        category: TripCategory?,
        summary: TallaTraListOfSummary?
    ): Boolean {
        // A null category is keyed with an empty name.
        val filterQuery =
            TripItemsEntities.Query.getFilterQuery(
                vehicleVin,
                category?.name ?: ""
            )

        // A null summary wipes every cached table for this VIN, plus the cursor row for this
        // filter, and still reports success.
        if (summary == null) {
            summaryDAO.deleteByVin(vehicleVin)
            tripsDAO.deleteByVin(vehicleVin)
            tripsQueryDAO.deleteByFilterQuery(filterQuery)
            lastTripDAO.deleteByVin(vehicleVin)
            return true
        }

        // Summary totals and the last trip are only replaced on unfiltered fetches, so a category
        // filter never overwrites them.
        if (category == null)
            summaryDAO
                .replaceSummaryForVin(
                    vehicleVin,
                    summary.summaries.toSummaryList()
                )

        tripsDAO
            .replaceTripsForVin(
                vehicleVin,
                summary.trips.toTripItemEntities(vehicleVin, filterQuery)
            )

        if (category == null)
            lastTripDAO
                .replaceTripForVin(
                    vehicleVin, summary.trips.toTripItemEntities(
                        vehicleVin,
                        filterQuery
                    ).earliestTripItemLast()
                )
        // Clearing first leaves a single pagination cursor row across all VINs and filters; a null
        // nextOffset is stored as is.
        tripsQueryDAO.deleteAll()
        tripsQueryDAO
            .insertOrReplace(TripItemsEntities.Query(summary.pagination?.nextOffset, filterQuery))
        return true
    }

    suspend fun clearQueryAndReplaceTripsForVin(
        vehicleVin: String,
        category: TripCategory?,
        data: TallaTraTripsPagination
    ): Boolean {
        val filterQuery =
            TripItemsEntities.Query.getFilterQuery(
                vehicleVin,
                category?.name ?: ""
            )
        tripsDAO
            .replaceTripsForVin(
                vehicleVin,
                data.trips.toTripItemEntities(
                    vehicleVin,
                    filterQuery
                )
            )
        // Same single-cursor rule as the summary cache, so a fresh first page discards any older
        // paging position.
        tripsQueryDAO.deleteAll()
        tripsQueryDAO
            .insertOrReplace(TripItemsEntities.Query(data.pagination.nextOffset, filterQuery))
        return true
    }

    suspend fun deleteTripsByQuery(filterQuery: String) {
        tripsDAO.deleteTripsByQuery(filterQuery)
    }

    suspend fun insertNewTrips(
        clearBefore: Boolean,
        filterQuery: String,
        data: TallaTraTripsPagination,
        vehicleVin: String
    ): List<Long> {

        // Only trips tagged with this filter query are removed; rows and cursors of other filters
        // stay.
        if (clearBefore)
            deleteTripsByQuery(filterQuery)

        val items = data.trips.toTripItemEntities(
            vehicleVin,
            filterQuery
        )

        // Appending a page keeps other cursor rows, unlike the first-page paths that clear them
        // all.
        tripsQueryDAO
            .insertOrReplace(TripItemsEntities.Query(data.pagination.nextOffset, filterQuery))

        return tripsDAO
            .insertOrReplace(items)
    }

    suspend fun clearTallaTraReportData(skip: Boolean): Boolean {
        // With skip set, report tables are left untouched and the call still returns true.
        if (skip)
            return true


        reportDAO
            .deleteAll()

        reportSummaryDAO
            .deleteAll()
        return true

    }
}
