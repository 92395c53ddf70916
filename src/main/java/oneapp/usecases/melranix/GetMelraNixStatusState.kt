/*
 * Result state holding a status and a MelraNixCountDown object, both null by default; the
 * overrides forward these fields, so a default instance reports no errors, no loading and no
 * status or countdown.
 */
package oneapp.usecases.melranix

import mileage.MileageCountdownInfo
import melranix.MelraNixCountDown
import melranix.MelraNixStatus
import oneapp.domain.internal.bases.source.Resource

data class GetMelraNixStatusState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    val melraNixStatus: MelraNixStatus? = null,
    val melraNixCountDown: MelraNixCountDown? = null,
) : MileageCountdownInfo {
    override val status: MelraNixStatus? get() = melraNixStatus
    override val countdown: MelraNixCountDown? get() = melraNixCountDown
}
