/*
 * State holding a list of NotificationBanner2 items; ProductsUseCase emits values of this type.
 */
package product

import app.banner3.NotificationBanner2
import oneapp.domain.internal.bases.usecase.UseCaseState

interface ProductListResult : UseCaseState {
    val products: List<NotificationBanner2>
}
