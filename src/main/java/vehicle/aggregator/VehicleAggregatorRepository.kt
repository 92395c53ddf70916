/*
 * Declares the vehicle operations as calls that each return an aggregator type, so callers read
 * outcomes from these wrappers rather than from raw values. Every member except
 * observeVehicleWithRules is suspending; that one returns a Flow of aggregators instead.
 */
package vehicle.aggregator

import app.aggregation.SourceActionWithoutResultAggregator
import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.vehicle.CreateVehicleAssociation
import oneapp.domain.dto.vehicle.SetVehicleNickName
import oneapp.domain.dto.vehicle.VehicleAggregator
import oneapp.domain.dto.vehicle.VehicleAggregatorRule

interface VehicleAggregatorRepository {

    suspend fun searchVehicle(vin: String): SearchVehicleAggregator
    suspend fun loadVehicleCache(): GetCyvilixStatusAggregator
    suspend fun getVehicleStatus(vin: String): GetVehicleHealthStatusAggregator
    suspend fun loadVehicleAssociations(): GetOdometerDetailsAggregator
    suspend fun getVehicleListing(): GetVehicleLocationAggregator
    suspend fun updateVehicle(request: CreateVehicleAssociation, time: Long): VehicleAssociationAggregator
    suspend fun findVehicleByDevice(deviceId: String): GetCyvilixStatusAggregator
    /**
     * The rule parameter comes before the vararg, so at least one VehicleAggregatorRule is always
     * required, while additionalRules may be empty; the same pattern holds for the other
     * rule-based members.
     */
    suspend fun loadVehicleWithRules(forceUpdate: Boolean, vehicleVin: String, rule: VehicleAggregatorRule, vararg additionalRules: VehicleAggregatorRule): GetVehicleAggregator

    /**
     * Because it is not suspending, this can be called outside a coroutine, but its values are
     * only received by collecting the Flow inside one.
     */
    fun observeVehicleWithRules(forceUpdate: Boolean, rule: VehicleAggregatorRule, vararg additionalRules: VehicleAggregatorRule): Flow<GetVehicleAggregator>
    suspend fun loadVehiclesWithRules(forceUpdate: Boolean, rule: VehicleAggregatorRule, vararg additionalRules: VehicleAggregatorRule): GetVehiclesAggregator
    suspend fun getVehicleAtTime(time: Long): GetPendingRegistrationVinsAggregator
    suspend fun getVehicleAtTimeForVin(time: Long, vin: String): GetAdditionalVehicleAssociationInfoAggregator
    /**
     * Any call compiles with a deprecation warning, and the message restricts use to legacy code.
     */
    @Deprecated("only for legacy code - don't use")
    suspend fun getLegacyVehicles(): FetchVehiclesAggregator
    suspend fun fetchVehicleWithRules(forceUpdate: Boolean, rule: VehicleAggregatorRule, vararg additionalRules: VehicleAggregatorRule): GetVehicleAggregator
    suspend fun getSelectedVehicle(): GetWeHybridTokenAggregator
    suspend fun setSelectedVehicle(selectedVehicleVin: String): SetSelectedVehicleAggregator
    suspend fun queryVehicleRecords(request: SetVehicleNickName, time: Long): SourceActionWithoutResultAggregator
    /**
     * Takes the whole list in one call and reports the outcome through the same aggregator type
     * that wraps a Boolean local result.
     */
    suspend fun saveVehicleAggregators(list: List<VehicleAggregator>): UpdateVehicleCacheAggregator
}
