/*
 * Implements PriteTorRepository over a remote trip source, a local trip store and a paged source,
 * wrapping every result in its aggregator type. The two remote-then-local flows run the same
 * steps: fetch once, write the payload to the local store, then switch to observing that store.
 * Later local writes therefore keep flowing to the collector. The other methods wrap a single
 * source call directly.
 */
package oneapp.data.insurance

import pritetor.PriteTorRepository
import pritetor.GetInsuranceAggregator
import pritetor.GetInsuranceContractsAggregator
import pritetor.GetUbiTripDetailsAggregator
import pritetor.GetUbiTripsAggregator
import pritetor.TripsPagingResult
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.transformLatest
import oneapp.domain.internal.bases.source.Resource
import trip.source.PagedTripSource
import trip.source.TripListSource
import trip.source.TripSource
import app.ubi.trips.ContractDetails
import app.ubi.trips.UbiTripsPagination

class InsuranceRepository(
    private val remoteSource: TripListSource,
    private val localSource: TripSource,
    private val paginationSource: PagedTripSource
) : PriteTorRepository {

    /**
     * forceRefresh is passed to the paged source unchanged, and each emitted page is wrapped in
     * TripsPagingResult.
     */
    override fun observeVehicle(vehicleVin: String, forceRefresh: Boolean) =
        paginationSource.observePagedTrips(vehicleVin, forceRefresh)
            .map(::TripsPagingResult)

    override suspend fun getTripDetails(vin: String, tripId: String) =
        GetUbiTripDetailsAggregator(localSource.getTripDetails(vin, tripId))

    // Fetched trips are cached locally; the local store is then observed unless the fetch failed.
    override suspend fun getTrips(vin: String, limit: Int, offset: Int) =
        flowOf(true)
            .transform<Boolean, Resource<UbiTripsPagination>> {
                // The true from flowOf only starts the block once; its value is never read.
                val remoteResponse = remoteSource.fetchTrips(limit, offset)
                // The cache write happens before the emit, so the local observation that follows
                // already sees these rows. It also runs when the response is an error.
                localSource.cacheUbiTrips(vin, remoteResponse.data)
                emit(remoteResponse)
            }.transformLatest<Resource<UbiTripsPagination>, Resource<UbiTripsPagination>> {
                if (it is Resource.Error)
                    emitAll(flowOf(it))
                else {
                    // When the response has no data, the pagination passed here is null.
                    emitAll(localSource.observeTrips(vin, it.data?.pagination))
                }
            }.map(::GetUbiTripsAggregator)

    override suspend fun observeInsurance(vin: String) =
        localSource.observeVehicleInfo(vin).map(::GetInsuranceAggregator)

    override suspend fun observeInsuranceFromSource(vin: String, fromPTR: Boolean) = flowOf(true)
        .transform<Boolean, Resource<ContractDetails>> {
            val remoteResponse = remoteSource.getInsuranceDetails()
            // The cast yields null for any ContractDetails other than UbiDetails. The last
            // argument is true only when fromPTR is false.
            localSource.cacheInsuranceDetails(vin, remoteResponse.data as? ContractDetails.UbiDetails, !fromPTR)
            emit(remoteResponse)
        }.transformLatest<Resource<ContractDetails>, Resource<ContractDetails>> {
            if (it is Resource.Error)
                emitAll(flowOf(it))
            else
                emitAll(localSource.observeVehicleInfo(vin))
        }.map(::GetInsuranceAggregator)

    /**
     * This is a one-shot remote read with no local caching.
     */
    override suspend fun getInsurance(): GetInsuranceAggregator =
        GetInsuranceAggregator(remoteSource.getCurrentVehicle())

    override suspend fun getInsuranceContracts(): GetInsuranceContractsAggregator =
        GetInsuranceContractsAggregator(remoteSource.getInsuranceContracts())
}
