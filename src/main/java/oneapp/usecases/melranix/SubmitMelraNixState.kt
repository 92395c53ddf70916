/*
 * Reports a mileage submission as a MileageUpdateResult: sources, status and isSuccessful read
 * errorsFromMVState, melraNixStatus and isCorrectMileage, so errors stays separate from sources.
 */
package oneapp.usecases.melranix

import mileage.MileageUpdateResult
import melranix.MelraNixStatus
import oneapp.domain.internal.bases.source.Resource

data class SubmitMelraNixState(
    override val errors: List<Resource.Error<*>> = listOf(),
    val errorsFromMVState: List<Resource.Error<*>> = listOf(),
    override val isLoading: Boolean = false,
    val melraNixStatus: MelraNixStatus? = null,
    val isCorrectMileage: Boolean? = false
): MileageUpdateResult {
    override val sources: List<Resource.Error<*>> get() = errorsFromMVState
    override val status: MelraNixStatus? get() = melraNixStatus
    /**
     * Defaults to false, so null appears only when passed explicitly.
     */
    override val isSuccessful: Boolean? get() = isCorrectMileage
}
