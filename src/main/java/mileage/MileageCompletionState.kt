/*
 * State reporting whether a mileage stream has completed, plus an optional status.
 */
package mileage

import melranix.MelraNixStatus
import oneapp.domain.internal.bases.usecase.UseCaseState

interface MileageCompletionState : UseCaseState {
    val isComplete: Boolean
    val status: MelraNixStatus?
}
