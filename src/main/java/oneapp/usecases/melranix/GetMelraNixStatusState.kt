package oneapp.usecases.melranix

import mileage.MileageCountdownInfo
import melranix.MelraNixCountDown
import melranix.MelraNixStatus
import oneapp.domain.internal.bases.source.Resource

/**
 * Status and countdown both default to null, so a fresh instance carries neither. Errors default
 * to an empty list.
 */
data class GetMelraNixStatusState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    override val melraNixStatus: MelraNixStatus? = null,
    override val melraNixCountDown: MelraNixCountDown? = null,
) : MileageCountdownInfo
