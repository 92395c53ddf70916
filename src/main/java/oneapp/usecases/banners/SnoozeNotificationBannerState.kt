/*
 * Carries only the errors and loading flag of a banner snooze request, with no payload.
 */
package oneapp.usecases.banners

import oneapp.domain.internal.bases.source.Resource
import product.ProductFlagsUseCase

data class SnoozeNotificationBannerState constructor(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
) : ProductFlagsUseCase
