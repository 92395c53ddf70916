package oneapp.usecases.melranix

import mileage.MileageStatusInfo
import melranix.MelraNixStatus
import oneapp.domain.internal.bases.source.Resource

/**
 * Status for MileageStatusInfo; it stays null until a melraNixStatus is supplied.
 */
data class StartMelraNixState(
    override val errors: List<Resource.Error<*>> = listOf(),
    override val isLoading: Boolean = false,
    val melraNixStatus: MelraNixStatus? = null
): MileageStatusInfo {
    override val status: MelraNixStatus? get() = melraNixStatus
}
