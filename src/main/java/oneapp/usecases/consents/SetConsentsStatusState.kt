/*
 * Reports only loading and error state for setting consent status, with no result data.
 */
package oneapp.usecases.consents

import app.vehicle.usecase.VehicleMarkerUseCase
import oneapp.domain.internal.bases.source.Resource

data class SetConsentsStatusState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
) : VehicleMarkerUseCase
