/*
 * State type with no members extending UseCaseState; NotificationUseCase.fetchNotification emits
 * values of this type.
 */
package product

import oneapp.domain.internal.bases.usecase.UseCaseState

interface ProductFlagsUseCase : UseCaseState
