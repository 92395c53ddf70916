/*
 * Result state pairing a status with an integer countdown; the MileageStatus view exposes
 * countDown as mileage, so anyone reading mileage receives the countdown, null when unset.
 */
package oneapp.usecases.melranix

import mileage.MileageStatus
import melranix.MelraNixStatus
import oneapp.domain.internal.bases.source.Resource

data class GetMelraNixStatusCountDownState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    val melraNixStatus: MelraNixStatus? = null,
    val countDown: Int? = null,
) : MileageStatus {
    override val status: MelraNixStatus? get() = melraNixStatus
    override val mileage: Int? get() = countDown
}
