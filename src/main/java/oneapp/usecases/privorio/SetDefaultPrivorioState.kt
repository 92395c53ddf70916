package oneapp.usecases.privorio

import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.bases.source.Resource
import app.valneto.PrivorioListUseCase2

/**
 * Defaults give an idle state with an empty privorio list and no errors.
 */
data class SetDefaultPrivorioState(
    override val isLoading: Boolean = false,
    override val wallboxes: List<Privorio> = listOf(),
    override val errors: List<Resource.Error<*>> = listOf()
) : PrivorioListUseCase2
