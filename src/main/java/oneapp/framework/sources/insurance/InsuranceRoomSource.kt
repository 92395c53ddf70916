package oneapp.framework.sources.insurance

import json.GsonDomain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.DataSource2.Local
import oneapp.framework.db.InAppMemory
import oneapp.framework.db.daos.insurance.InsuranceSummaryDAO
import oneapp.framework.db.daos.insurance.InsuranceTripsDAO
import oneapp.framework.db.daos.insurance.InsuranceTripsQueryDAO
import oneapp.framework.db.entities.insurance.UbiTripEntity
import oneapp.framework.transformations.toDomainDetails
import oneapp.framework.transformations.toDomainTrip
import oneapp.framework.transformations.toDomainTrips
import oneapp.framework.transformations.toEntityDetails
import oneapp.framework.transformations.toEntityTrips
import pagination.PaginationMetadata
import trip.source.TripSource
import app.ubi.trips.ContractDetails
import app.ubi.trips.UbiTrip
import app.ubi.trips.UbiTripsPagination

class InsuranceRoomSource internal constructor(
    private val inAppMemory: InAppMemory,
    private val gsonDomain: GsonDomain
) : TripSource {

    private val summaryDao: InsuranceSummaryDAO = inAppMemory.insuranceSummaryDAO()
    private val tripsDao: InsuranceTripsDAO = inAppMemory.insuranceTripsDAO()
    private val tripsQueryDao: InsuranceTripsQueryDAO = inAppMemory.insuranceTripsQueryDAO()

    override suspend fun saveDetails(
        vehicleVin: String,
        details: ContractDetails.UbiDetails?,
        canDelete: Boolean
    ) = runSuspendSource(Local()) {
        // A null result removes the cached summary only when canDelete is set. Otherwise the
        // previous summary stays.
        if (details == null) {
            if (canDelete) summaryDao.deleteByVin(vehicleVin)
        } else {
            summaryDao.insertOrUpdate(details.toEntityDetails(vehicleVin, gsonDomain))
        }
        return@runSuspendSource true
    }

    override fun observeVehicleInfo(vehicleVin: String): Flow<Resource<ContractDetails>> = toSourceFlow(Local()) {
        summaryDao.observe(vehicleVin).map { it?.toDomainDetails(gsonDomain) }
    }

    override suspend fun saveTrips(
        vehicleVin: String,
        trips: UbiTripsPagination?,
    ) = runSuspendSource(Local()) {
        val filterQuery = UbiTripEntity.UbiQuery.getFilterQuery(vehicleVin)
        inAppMemory.runInTransaction {
            // A null page or a null trip list deletes every cached trip for the VIN. Otherwise the
            // new trips are written over the old ones, tagged with the VIN's default filter query.
            trips?.trips?.let {
                tripsDao.insertOrUpdate(it.toEntityTrips(vehicleVin, filterQuery))
            } ?: tripsDao.deleteByVin(vehicleVin)
        }
        return@runSuspendSource true
    }

    override suspend fun storeTrips(
        vehicleVin: String,
        filterQuery: String,
        data: UbiTripsPagination,
        clearBefore: Boolean
    ) {
        // Clearing and inserting run in one transaction, so a failure part way through never
        // leaves the query cleared without its new page.
        inAppMemory.runInTransaction {
            if (clearBefore) {
                clearTripsByQuery(filterQuery)
            }

            val entityTrips = data.trips.toEntityTrips(vehicleVin, filterQuery)
            // This stores the next offset under filterQuery so getNextOffsetForQuery can continue
            // paging from it. Replacing the row overwrites any earlier offset.
            val query = UbiTripEntity.UbiQuery(data.pagination.nextOffset, filterQuery)

            tripsQueryDao.insertOrReplace(query)
            tripsDao.insertOrReplace(entityTrips)
        }
    }

    override fun observeTrips(
        vehicleVin: String,
        paginationMetadata: PaginationMetadata?
    ): Flow<Resource<UbiTripsPagination>> = toSourceFlow(Local()) {
        tripsDao.observe(vehicleVin).map { it.toDomainTrips(paginationMetadata) }
    }

    override suspend fun getTrip(
        vehicleVin: String,
        tripId: String
    ): Resource<UbiTrip> = runSuspendSource(Local()) {
        // This yields null when no trip with that ID is cached for the VIN.
        tripsDao.query(vehicleVin, tripId)?.toDomainTrip()
    }

    suspend fun clearTripsByQuery(filterQuery: String) {
        // Both tables are cleared together so that no stored offset outlives the trips it paged.
        inAppMemory.runInTransaction {
            tripsQueryDao.deleteByFilterQuery(filterQuery)
            tripsDao.deleteByFilterQuery(filterQuery)
        }
    }

    /** Returns the next offset stored for the query, or null when no query is stored. */
    override suspend fun countTrips(filterQuery: String): Int? {
        return tripsQueryDao.queryByFilterQuery(filterQuery)?.nextOffset
    }

    /**
     * Returns true if the query exists, regardless of whether next offset is null. */
    override suspend fun hasTrips(filterQuery: String): Boolean {
        return tripsQueryDao.queryByFilterQuery(filterQuery) != null
    }

}
