package mileage

import melranix.MelraNixStatus
import oneapp.domain.dto.melranix.MelraNixTimeOut
import oneapp.domain.internal.bases.usecase.UseCaseState

interface MileageTimeOutState : UseCaseState {
    val status: MelraNixStatus?
    /**
     * Non-null; MelraNixTimeOut.None exists for the case without a timeout.
     */
    val timeOut: MelraNixTimeOut
}
