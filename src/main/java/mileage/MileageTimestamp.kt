/*
 * State holding a nullable Long timestamp; MileageTimestampUseCase emits values of this type.
 */
package mileage

import oneapp.domain.internal.bases.usecase.UseCaseState

interface MileageTimestamp : UseCaseState {
    val timeStamp: Long?
}
