package oneapp.data.vehicle

import app.aggregation.SourceActionWithoutResultAggregator
import vehicle.aggregator.FetchVehiclesAggregator
import vehicle.aggregator.GetAdditionalVehicleAssociationInfoAggregator
import vehicle.aggregator.GetCyvilixStatusAggregator
import vehicle.aggregator.GetOdometerDetailsAggregator
import vehicle.aggregator.GetPendingRegistrationVinsAggregator
import vehicle.aggregator.GetVehicleAggregator
import vehicle.aggregator.GetVehicleHealthStatusAggregator
import vehicle.aggregator.GetVehicleLocationAggregator
import vehicle.aggregator.GetVehiclesAggregator
import vehicle.aggregator.GetWeHybridTokenAggregator
import vehicle.aggregator.SearchVehicleAggregator
import vehicle.aggregator.SetSelectedVehicleAggregator
import vehicle.aggregator.UpdateVehicleCacheAggregator
import vehicle.aggregator.VehicleAggregatorRepository
import vehicle.aggregator.VehicleAssociationAggregator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import oneapp.domain.dto.vehicle.CreateVehicleAssociation
import oneapp.domain.dto.vehicle.SetVehicleNickName
import oneapp.domain.dto.vehicle.VehicleAggregator
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.api.errors.OneAppNetworkError
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.equalsIgnoreCase
import oneapp.utilsnative.extensions.orEmpty
import app.talritia.LegacyVehicleCache
import app.talritia.VehicleRepository2
import app.talritia.TalriTia

/**
 * Repository for the vehicle domain: the vehicle list, the selected
 * vehicle and the remote vehicle requests.
 *
 * @property localSource handles local data operations
 * @property localOldSource handles local data operations for legacy code
 * @property remoteSource handles remote source network operations
 * */
public class VehicleRepository(
    internal val localSource: TalriTia,
    private val localOldSource: LegacyVehicleCache,
    private val remoteSource: VehicleRepository2
) : VehicleAggregatorRepository {

    /**
     * Find a specific vehicle aggregator by its vin in the result data
     * field.
     *
     * @param resource contains list of vehicle aggregators
     * @param vehicleVin is the vehicle id
     * @return the matching vehicle with the state and data source of
     * [resource]
     * */
    private fun findVehicleByVin(
        resource: Resource<List<VehicleAggregator>>,
        vehicleVin: String
    ): Resource<VehicleAggregator?> {
        // The match ignores case, so "abc123" finds a vehicle stored as "ABC123". On duplicate
        // vins the first one wins, and null data gives no match.
        val vehicle =
            resource.data?.firstOrNull { it.vin.equalsIgnoreCase(vehicleVin) }

        // The Error case is checked first, so an error result stays an error even when its data
        // holds a matching vehicle.
        return when {
            resource is Resource.Error -> Resource.Error(
                resource.throwable, resource.type
            )
            // No match, including an empty vin or null data, gives SuccessEmpty with the same data
            // source as [resource].
            vehicle == null -> Resource.SuccessEmpty(resource.type)
            else -> Resource.Success(vehicle, resource.type)
        }
    }

    /**
     * Fetch all vehicles from [remoteSource] when [forceUpdate] is
     * **true** and cache them in [localSource] and [localOldSource].
     * Otherwise only the last error stored in [localSource] is
     * reported.
     *
     * @param forceUpdate can be true or false.
     * @return the result of the request
     * */
    private suspend fun internalFetchVehicles(
        forceUpdate: Boolean
    ): Resource<List<VehicleAggregator>> {
        // Without a force update there is no remote call. A stored error comes back as a Local
        // error, and otherwise SuccessEmpty, so callers matching against it always get an empty
        // remote part.
        if (!forceUpdate) {
            val error = localSource.getLastError().data

            return error?.let {
                Resource.Error(it, DataSource2.Local())
            } ?: Resource.SuccessEmpty(DataSource2.Repository())
        }

        // Fetch vehicles from remote, then cache it
        val response = remoteSource.getVehicles()

        if (response is Resource.Error) {
            // Only network errors are stored in the local source
            val throwable = response.throwable
            // Other error types are not stored, and any earlier stored error is left in place.
            if (throwable is OneAppNetworkError) localSource.handleError(
                throwable
            )

            // Returning here leaves both caches and the selection untouched when the request
            // fails.
            return response
        }

        // Missing data is treated as an empty list
        val allVehicles = response.data ?: emptyList()

        // Cache vehicles into local source
        localSource.updateVehicles(allVehicles)

        // Cache vehicles into local legacy cache
        localOldSource.updateVehicles(allVehicles)

        // Select a vehicle as selected only when it isn't already
        internalSelectVehicle(allVehicles)

        // Clear the stored error
        localSource.handleError(null)

        // The original response is returned, so its data may still be null even though an empty
        // list was cached.
        return response
    }

    /**
     * Keeps the selected vehicle when it is part of [allVehicles],
     * otherwise selects the first vehicle of the list.
     *
     * @param allVehicles received from the request
     * */
    private suspend fun internalSelectVehicle(
        allVehicles: List<VehicleAggregator>
    ) {
        // Read the currently selected vehicle from the local source only
        val selectedVehicle = fetchVehicleWithRules(
            false,
            VehicleAggregatorRule.Default,
        )

        // A null selected vin is never in this list, so a missing selection always falls through
        // to picking the first vehicle.
        val vins = allVehicles.map { it.vin }

        // The current selection is still among the fetched vehicles
        if (vins.contains(selectedVehicle.localSource.data?.vin)) return

        // Pick the first vehicle, or an empty vin when there is none
        val topVehicle = allVehicles.firstOrNull()?.vin ?: String.empty()

        // With an empty list this stores an empty vin. The result is ignored, and the legacy cache
        // is only updated when the local update succeeds.
        setSelectedVehicle(topVehicle)
    }

    /**
     * Searches a vehicle remotely by its vin.
     *
     * @param vin unique identifier
     * @return [SearchVehicleAggregator]
     * */
    override suspend fun searchVehicle(vin: String): SearchVehicleAggregator {
        // Pass-through with no caching. The remote result is wrapped as is.
        val request = remoteSource.getVehicleInfo(vin)

        return SearchVehicleAggregator(request)
    }

    /**
     * Fetches the cyvilix status from the remote source.
     *
     * @return [GetCyvilixStatusAggregator]
     * */
    override suspend fun loadVehicleCache(): GetCyvilixStatusAggregator {
        val request = remoteSource.getCyvilix()
        return GetCyvilixStatusAggregator(request)
    }

    /**
     * Fetches the health status of a vehicle from the remote source.
     *
     * @param vin unique identifier
     * @return [GetVehicleHealthStatusAggregator]
     * */
    override suspend fun getVehicleStatus(
        vin: String
    ): GetVehicleHealthStatusAggregator {
        val request = remoteSource.getDeviceState(vin)

        return GetVehicleHealthStatusAggregator(request)
    }

    /**
     * Fetches the odometer details from the remote source.
     *
     * @return [GetOdometerDetailsAggregator]
     * */
    override suspend fun loadVehicleAssociations(): GetOdometerDetailsAggregator {
        val request = remoteSource.getOdometer()
        return GetOdometerDetailsAggregator(request)
    }

    /**
     * Fetches the vehicle location from the remote source.
     *
     * @return [GetVehicleLocationAggregator]
     * */
    override suspend fun getVehicleListing(): GetVehicleLocationAggregator {
        val request = remoteSource.getVehicleProfile()

        return GetVehicleLocationAggregator(request)
    }

    /**
     * Sends a vehicle association request to the remote source.
     *
     * @param request instance to process the update
     * @param time to send with the request
     *
     * @return [VehicleAssociationAggregator]
     * */
    override suspend fun updateVehicle(
        request: CreateVehicleAssociation,
        time: Long
    ): VehicleAssociationAggregator {
        // Pass-through. The association is not written to either local source.
        val response = remoteSource.sendRequest(request, time)

        return VehicleAssociationAggregator(response)
    }

    /**
     * Disarms the cyvilix of the given device through the remote
     * source.
     *
     * @param deviceId identifier of the device
     *
     * @return [GetCyvilixStatusAggregator]
     * */
    override suspend fun findVehicleByDevice(
        deviceId: String
    ): GetCyvilixStatusAggregator {
        val request = remoteSource.getCyvilixByDevice(deviceId)

        return GetCyvilixStatusAggregator(request)
    }

    /**
     * Refreshes the vehicles through [internalFetchVehicles] and reads
     * the vehicle with [vehicleVin] from [localSource].
     *
     * @return the local vehicle and the matching entry of the fetched
     * vehicles
     * */
    override suspend fun loadVehicleWithRules(
        forceUpdate: Boolean,
        vehicleVin: String,
        rule: VehicleAggregatorRule,
        vararg additionalRules: VehicleAggregatorRule
    ): GetVehicleAggregator {
        // Vehicles are fetched from remote only when force updating
        val response = internalFetchVehicles(forceUpdate)

        // This local value shadows the [localSource] property for the rest of the method. The
        // fetched list is matched by the vin of this local result, not by [vehicleVin] directly.
        val localSource = localSource.getVehicle(
            vehicleVin,
            rule,
            *additionalRules
        )

        // Filter from the response by finding a similar
        // vehicle vin to that of local source
        val remoteSource = findVehicleByVin(
            response, localSource.data?.vin.orEmpty()
        )

        // When the local lookup finds nothing, the remote part is SuccessEmpty, or the fetch error
        // when the fetch failed.
        return GetVehicleAggregator(localSource, remoteSource)
    }

    /**
     * Refreshes the vehicles through [internalFetchVehicles] and reads
     * all vehicles from [localSource].
     *
     * @return the local vehicles and the fetched vehicles
     * */
    override suspend fun loadVehiclesWithRules(
        forceUpdate: Boolean,
        rule: VehicleAggregatorRule,
        vararg additionalRules: VehicleAggregatorRule
    ): GetVehiclesAggregator {
        // Vehicles are fetched from remote only when force updating
        val response = internalFetchVehicles(forceUpdate)

        // This shadows the [localSource] property. The fetched response is passed on unfiltered.
        val localSource = localSource.getVehicleList(rule, *additionalRules)

        return GetVehiclesAggregator(localSource, response)
    }

    /**
     * Stores [selectedVehicleVin] as the selected vehicle in
     * [localSource] and, when that succeeds, in [localOldSource].
     *
     * @param selectedVehicleVin the new vehicle vin to set as selected
     *
     * @return the result of the local source update
     * */
    override suspend fun setSelectedVehicle(
        selectedVehicleVin: String
    ): SetSelectedVehicleAggregator {
        val update =
            this@VehicleRepository.localSource.setSelectedVehicleVin(selectedVehicleVin)

        // The legacy cache is written only after the local source accepted the vin, so it never
        // holds a selection the local source rejected. The returned result reflects the local
        // source only.
        if (update !is Resource.Error) {
            // Saving selected vehicle to local cache
            this@VehicleRepository.localOldSource.setSelectedVehicleVin(
                selectedVehicleVin
            )
        }

        return SetSelectedVehicleAggregator(update)
    }

    /**
     * Fetches the WeHybrid token from the remote source.
     *
     * @return [GetWeHybridTokenAggregator]
     * */
    override suspend fun getSelectedVehicle(): GetWeHybridTokenAggregator {
        val request = remoteSource.getTrackerInfo()

        return GetWeHybridTokenAggregator(request)
    }

    /**
     * Fetches additional vehicle association info from the remote
     * source.
     *
     * @param time to send with the request
     * @param vin vehicle id
     *
     * @return [GetAdditionalVehicleAssociationInfoAggregator]
     * */
    override suspend fun getVehicleAtTimeForVin(
        time: Long,
        vin: String
    ): GetAdditionalVehicleAssociationInfoAggregator {
        val request = remoteSource.getVehicleState(time, vin)

        return GetAdditionalVehicleAssociationInfoAggregator(request)
    }

    /**
     * Fetches the vins with a pending registration from the remote
     * source.
     *
     * @param time to send with the request
     *
     * @return [GetPendingRegistrationVinsAggregator]
     * */
    override suspend fun getVehicleAtTime(
        time: Long
    ): GetPendingRegistrationVinsAggregator {
        val request = remoteSource.getStatus(time)

        return GetPendingRegistrationVinsAggregator(request)
    }

    /**
     * Save the list of vehicles into the local source and, when that
     * succeeds, into the local legacy cache
     *
     * @param list vehicles to save
     *
     * @return A result aggregator
     * */
    override suspend fun saveVehicleAggregators(
        list: List<VehicleAggregator>
    ): UpdateVehicleCacheAggregator {
        val update =
            this@VehicleRepository.localSource.updateVehicles(list)

        // The legacy cache is written only after the local source accepted the list. The returned
        // result reflects the local source only.
        if (update !is Resource.Error) {
            // Saving vehicle to local cache
            this@VehicleRepository.localOldSource.updateVehicles(list)
        }

        return UpdateVehicleCacheAggregator(update)
    }

    /**
     * Sends a new nickname for a vehicle to the remote source.
     *
     * @param request - needed to perform the request
     * @param time to send with the request
     *
     * @return a [SourceActionWithoutResultAggregator] object
     * */
    override suspend fun queryVehicleRecords(
        request: SetVehicleNickName,
        time: Long
    ): SourceActionWithoutResultAggregator {
        // Only the remote side is updated. The cached vehicles keep their old nickname until the
        // next forced fetch.
        val response = remoteSource.setVehicleNickname(
            setVehicleNickNameRequest = request, time = time
        )

        return SourceActionWithoutResultAggregator(response)
    }

    /**
     * Refreshes the vehicles once through [internalFetchVehicles] and
     * then observes the selected vehicle in [localSource].
     *
     * @return a flow of the local vehicle together with the matching
     * entry of the fetched vehicles
     * */
    override fun observeVehicleWithRules(
        forceUpdate: Boolean,
        rule: VehicleAggregatorRule,
        vararg additionalRules: VehicleAggregatorRule
    ): Flow<GetVehicleAggregator> {
        // The fetch runs each time the flow is collected, not when this method is called.
        return flow {
            // Only one value is emitted upstream, so every local emission below is matched against
            // this same response, and the fetch is never repeated while collecting.
            emit(internalFetchVehicles(forceUpdate))
        }.flatMapLatest { response ->
            localSource.observeVehicles(rule, *additionalRules).map { localSource ->
                // Filter from the response by finding a similar
                // vehicle vin to that of local source
                val remoteSource = findVehicleByVin(
                    response, localSource.data?.vin.orEmpty()
                )

                // A local selection change is matched again against the single fetched response. A
                // vin missing from it gives SuccessEmpty.
                GetVehicleAggregator(localSource, remoteSource)
            }
        }
    }

    /**
     * @deprecated only for legacy code - don't use
     * @see VehicleAggregatorRepository.fetchVehicles
     * */
    @Deprecated(
        "only for legacy code - don't use",
        ReplaceWith("remove/refactor AddedVehiclesActivity")
    )
    /**
     * This skips caching, selection and error storage, so the local sources are not updated by
     * this call.
     */
    override suspend fun getLegacyVehicles(): FetchVehiclesAggregator {
        return FetchVehiclesAggregator(remoteSource.getVehicles())
    }

    /**
     * Refreshes the vehicles through [internalFetchVehicles] and reads
     * the selected vehicle from [localSource].
     *
     * @return the local vehicle and the matching entry of the fetched
     * vehicles
     * */
    override suspend fun fetchVehicleWithRules(
        forceUpdate: Boolean,
        rule: VehicleAggregatorRule,
        vararg additionalRules: VehicleAggregatorRule
    ): GetVehicleAggregator {
        // Vehicles are fetched from remote only when force updating
        val response = internalFetchVehicles(forceUpdate)

        // This shadows the [localSource] property. [internalSelectVehicle] calls this method with
        // forceUpdate false, so there is no second remote fetch.
        val localSource = localSource.fetchVehicle(rule, *additionalRules)

        // Filter from the response by finding a similar
        // vehicle vin to that of local source
        val remoteSource = findVehicleByVin(
            response, localSource.data?.vin.orEmpty()
        )

        return GetVehicleAggregator(localSource, remoteSource)
    }
}
