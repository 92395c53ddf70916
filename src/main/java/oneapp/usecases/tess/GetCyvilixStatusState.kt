package oneapp.usecases.tess

import app.cyvilix.CyvilixUseCase
import oneapp.domain.dto.vehicle.Cyvilix
import oneapp.domain.internal.bases.source.Resource

/**
 * Defaults describe a finished state with no errors and no cyvilix.
 */
data class GetCyvilixStatusState(
    override val isLoading: Boolean = false,
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val cyvilix: Cyvilix? = null
) : CyvilixUseCase
