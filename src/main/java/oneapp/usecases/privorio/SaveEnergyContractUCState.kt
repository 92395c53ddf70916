/*
 * Holds only errors and a loading flag for saving an energy contract, and errors comes first
 * positionally.
 */
package oneapp.usecases.privorio

import app.valneto.PrivorioNoopUseCase
import oneapp.domain.internal.bases.source.Resource

data class SaveEnergyContractUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
) : PrivorioNoopUseCase
