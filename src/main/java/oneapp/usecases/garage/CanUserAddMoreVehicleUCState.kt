/*
 * Holds a use-case result as collected errors, a loading flag and a boolean response; each
 * defaults to empty or false.
 */
package oneapp.usecases.garage

import app.garage.usecase.VehicleCheckUseCase
import oneapp.domain.internal.bases.source.Resource

data class CanUserAddMoreVehicleUCState(
    override val errors: List<Resource.Error<*>> = listOf(),
    override val isLoading: Boolean = false,
    override val response: Boolean = false
) : VehicleCheckUseCase
