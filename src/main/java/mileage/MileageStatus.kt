/*
 * State carrying a nullable mileage integer and a nullable status.
 */
package mileage

import melranix.MelraNixStatus
import oneapp.domain.internal.bases.usecase.UseCaseState

interface MileageStatus : UseCaseState {
    val mileage: Int?
    val status: MelraNixStatus?
}
