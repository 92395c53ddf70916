/*
 * Result state for a status fetch with a last-call flag; isComplete simply mirrors isLastCall, so
 * the state reads as complete only when that flag was set, which defaults to false.
 */
package oneapp.usecases.melranix

import mileage.MileageCompletionState
import melranix.MelraNixStatus
import oneapp.domain.internal.bases.source.Resource

data class GetMelraNixStatusLimitedTryState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    val melraNixStatus: MelraNixStatus? = null,
    val isLastCall: Boolean = false,
) : MileageCompletionState {
    override val status: MelraNixStatus? get() = melraNixStatus
    override val isComplete: Boolean get() = isLastCall
}
