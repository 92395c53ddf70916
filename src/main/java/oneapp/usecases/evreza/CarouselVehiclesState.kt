/*
 * Immutable state for a list of guest vehicles plus a loading flag and errors; every field
 * defaults to empty or false.
 */
package oneapp.usecases.evreza

import oneapp.domain.dto.evreza.EvreZaGuestVehicle
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.usecase.UseCaseState

data class CarouselVehiclesState(
    override val isLoading: Boolean = false,
    override val errors: List<Resource.Error<*>> = emptyList(),
    val guestVehicles: List<EvreZaGuestVehicle> = emptyList(),
) : UseCaseState
