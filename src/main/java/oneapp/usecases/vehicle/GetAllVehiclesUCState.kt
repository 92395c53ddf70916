/*
 * Immutable snapshot of errors, a loading flag and vehicle aggregators for the provider interface;
 * every default is an empty list or false.
 */
package oneapp.usecases.vehicle

import app.vehicle.VehicleAggregatorsProvider
import oneapp.domain.dto.vehicle.VehicleAggregator
import oneapp.domain.internal.bases.source.Resource

data class GetAllVehiclesUCState(
    override val errors: List<Resource.Error<*>> = listOf(),
    override val isLoading: Boolean = false,
    override val aggregators: List<VehicleAggregator> = listOf(),
) : VehicleAggregatorsProvider
