/*
 * Declares a Source contract for remote status data keyed by VIN. Vehicle, climate and EV/PHEV
 * status each pair a method that returns a Flow of Resource with a suspend method that saves or
 * sends a new value. The contract also has one-shot calls for state details, disclaimers and the
 * command map.
 */
package vehicle.remote.source

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.vehicle.remote.ClimateStatus
import oneapp.domain.dto.vehicle.remote.EvPhevStatus
import oneapp.domain.dto.vehicle.remote.RemoteCommandVehicleStateDetails
import oneapp.domain.dto.vehicle.remote.RemoteFeatureDisclaimer
import oneapp.domain.dto.vehicle.remote.RemoteFeatureDisclaimerType
import oneapp.domain.dto.vehicle.remote.AlviRaCommandMapWrapper
import oneapp.domain.dto.vehicle.remote.VehicleStatus
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source

interface AlviRaStatusSource : Source {

    /**
     * Suspends and reports success as a Resource<Boolean>. It shares the VIN key with
     * saveVehicleStatus and observeVehicleStatus.
     */
    suspend fun clearVehicleStatus(
        vehicleVin: String
    ): Resource<Boolean>

    fun observeVehicleStatus(
        vehicleVin: String
    ): Flow<Resource<VehicleStatus>>

    suspend fun saveVehicleStatus(
        vehicleVin: String,
        vehicleStatus: VehicleStatus
    ): Resource<Boolean>

    suspend fun sendVehicleStateDetails(
        data: RemoteCommandVehicleStateDetails
    ): Resource<Boolean>

    /**
     * This is both suspend and Flow-returning, so a caller needs a coroutine to obtain the flow
     * and must then collect it.
     */
    suspend fun getCommandMap(
    ): Flow<Resource<AlviRaCommandMapWrapper>>

    /**
     * Yields a RemoteFeatureDisclaimer, the same type that updateRemoteCommandResult takes and
     * returns.
     */
    suspend fun acceptDisclaimer(
        vehicleVin: String,
        guid: String,
        type: RemoteFeatureDisclaimerType
    ): Resource<RemoteFeatureDisclaimer>

    suspend fun updateRemoteCommandResult(
        data: RemoteFeatureDisclaimer
    ): Resource<RemoteFeatureDisclaimer>

    /**
     * Unlike the other VIN parameters, vin is nullable here, so implementations must accept null.
     */
    fun observeClimateStatus(
        vin: String?
    ): Flow<Resource<ClimateStatus>>

    suspend fun saveClimateStatus(
        vin: String,
        status: ClimateStatus
    ): Resource<Boolean>

    fun observeEvPhevStatus(
        vin: String
    ): Flow<Resource<EvPhevStatus>>

    /**
     * data is nullable, so a caller may send no status for the VIN.
     */
    suspend fun sendEvPhevStatus(
        vin: String,
        data: EvPhevStatus?
    ): Resource<Boolean>
}
