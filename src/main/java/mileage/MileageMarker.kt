/*
 * State type with no members of its own; MileageResetUseCase emits values of this type.
 */
package mileage

import oneapp.domain.internal.bases.usecase.UseCaseState

interface MileageMarker : UseCaseState
