/*
 * State for KeyMarker holding errors and a loading flag, starting with no errors and not loading.
 */
package oneapp.usecases.evreza

import oneapp.domain.internal.bases.source.Resource
import app.evreza.usecase.KeyMarker

data class EvreZaRegisterVehicleUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
) : KeyMarker
