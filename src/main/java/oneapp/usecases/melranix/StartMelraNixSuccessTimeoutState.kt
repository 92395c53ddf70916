/*
 * Carries errors, a loading flag and a timeout-finished flag as a MileageMarker, defaulting to
 * empty or false.
 */
package oneapp.usecases.melranix

import mileage.MileageMarker
import oneapp.domain.internal.bases.source.Resource

data class StartMelraNixSuccessTimeoutState(
    override val errors: List<Resource.Error<*>> = listOf(),
    override val isLoading: Boolean = false,
    val isTimeoutFinished: Boolean = false
): MileageMarker
