/*
 * State pairing an optional status with an optional countdown; MileageInfoUseCase streams values
 * of this type.
 */
package mileage

import melranix.MelraNixCountDown
import melranix.MelraNixStatus
import oneapp.domain.internal.bases.usecase.UseCaseState

interface MileageCountdownInfo : UseCaseState {
    val status: MelraNixStatus?
    val countdown: MelraNixCountDown?
}
