/*
 * State carrying only an optional status; MileageRequestUseCase emits values of this type.
 */
package mileage

import melranix.MelraNixStatus
import oneapp.domain.internal.bases.usecase.UseCaseState

interface MileageStatusInfo : UseCaseState {
    val status: MelraNixStatus?
}
