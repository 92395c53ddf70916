/*
 * State from a mileage update, holding an optional status, a nullable success flag and a list of
 * Resource.Error values of any payload type.
 */
package mileage

import melranix.MelraNixStatus
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.usecase.UseCaseState

interface MileageUpdateResult : UseCaseState {
    val sources: List<Resource.Error<*>>
    val status: MelraNixStatus?
    val isSuccessful: Boolean?
}
