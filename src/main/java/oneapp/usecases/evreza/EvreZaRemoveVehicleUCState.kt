/*
 * Carries only the error list and loading flag for vehicle removal, both idle by default.
 */
package oneapp.usecases.evreza

import app.evreza.usecase.KeyAccessFlag
import oneapp.domain.internal.bases.source.Resource

data class EvreZaRemoveVehicleUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false
) : KeyAccessFlag
