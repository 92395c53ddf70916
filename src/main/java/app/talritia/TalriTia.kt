/*
 * Vehicle data source: callers can observe a vehicle as a Flow, read the list or a single vehicle
 * by VIN, fetch a vehicle, update the stored list and set the selected VIN. Errors surface through
 * getLastError and handleError. Results are wrapped in Resource.
 */
package app.talritia

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.vehicle.VehicleAggregator
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source
import oneapp.utilsnative.api.errors.OneAppNetworkError

interface TalriTia : Source {

    /**
     * Each rule-based method takes one required rule plus varargs, so callers must always pass at
     * least one rule.
     */
    fun observeVehicles(
        rule: VehicleAggregatorRule,
        vararg additionalRules: VehicleAggregatorRule
    ): Flow<Resource<VehicleAggregator>>

    suspend fun getVehicleList(
        rule: VehicleAggregatorRule,
        vararg additionalRules: VehicleAggregatorRule
    ): Resource<List<VehicleAggregator>>

    suspend fun getVehicle(
        vehicleVin: String,
        rule: VehicleAggregatorRule,
        vararg additionalRules: VehicleAggregatorRule
    ): Resource<VehicleAggregator>

    suspend fun updateVehicles(data: List<VehicleAggregator>): Resource<Boolean>

    suspend fun getLastError(): Resource<OneAppNetworkError>

    suspend fun fetchVehicle(
        rule: VehicleAggregatorRule,
        vararg additionalRules: VehicleAggregatorRule
    ): Resource<VehicleAggregator>

    /**
     * The error parameter is nullable, so callers may pass no error at all.
     */
    suspend fun handleError(error: OneAppNetworkError?): Resource<Boolean>

    suspend fun setSelectedVehicleVin(selectedVehicleVin: String): Resource<Boolean>
}
