package oneapp.usecases.melranix

import mileage.MileageTimeOutState
import melranix.MelraNixStatus
import oneapp.domain.dto.melranix.MelraNixTimeOut
import oneapp.domain.internal.bases.source.Resource

/**
 * The timeout defaults to MelraNixTimeOut.None rather than null, so even an unset state
 * carries a non-null timeout.
 */
data class GetMelraNixStatusInLoopState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    val melraNixStatus: MelraNixStatus? = null,
    val melraNixTimeOut: MelraNixTimeOut = MelraNixTimeOut.None,
) : MileageTimeOutState {
    override val status: MelraNixStatus? get() = melraNixStatus
    override val timeOut: MelraNixTimeOut get() = melraNixTimeOut
}
