/*
 * Immutable snapshot of errors, a loading flag and one optional vehicle aggregator for the
 * provider interface, which defaults to null.
 */
package oneapp.usecases.vehicle

import app.vehicle.VehicleAggregatorProvider
import oneapp.domain.dto.vehicle.VehicleAggregator
import oneapp.domain.internal.bases.source.Resource

data class GetVehicleState(
    override val errors: List<Resource.Error<*>> = listOf(),
    override val isLoading: Boolean = false,
    override val aggregator: VehicleAggregator? = null,
) : VehicleAggregatorProvider
