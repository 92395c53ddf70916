/*
 * Holds one state of a notification banner fetch: its errors, a loading flag and the fetched
 * banners, all empty or false by default.
 */
package oneapp.usecases.banners

import app.banner3.NotificationBanner
import oneapp.domain.internal.bases.source.Resource
import product.ProductListResult

data class GetNotificationBannerState constructor(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    override val products: List<NotificationBanner> = emptyList(),
) : ProductListResult
