/*
 * Fetches notification banners for the given product codes and asiCode as a flow of states. A
 * loading state and errorToState are passed to runSuspend along with the fetch block. The block
 * turns the repository result into a finished state, and a thrown error becomes a one-error state.
 */
package oneapp.usecases.banners

import kotlinx.coroutines.flow.Flow
import app.domain.notification.NotificationBannerRepository
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import product.ProductListResult
import product.ProductsUseCase

class GetNotificationBannerUC(private val repository: NotificationBannerRepository) :
    ProductsUseCase {

    override fun fetchProducts(
        productCodes: List<String>,
        asiCode: String
    ): Flow<ProductListResult> = runSuspend(
        startWith = GetNotificationBannerState(isLoading = true),
        onError = ::errorToState
    ) {
        // The repository's errors pass through as they are. A null remoteSource.data becomes an
        // empty banner list, and isLoading keeps its false default.
        repository.getNotificationBanners(productCodes, asiCode)
            .run {
                GetNotificationBannerState(
                    errors,
                    products = remoteSource.data.orEmpty()
                )
            }
    }

    /**
     * Wraps the throwable as a single Resource.Error tagged with DataSource2.UseCase, so callers
     * read a failure the same way as repository errors.
     */
    private fun errorToState(error: Throwable): GetNotificationBannerState {
        return GetNotificationBannerState(
            errors = listOf(Resource.Error<Nothing>(error, DataSource2.UseCase())),
            isLoading = false,
        )
    }
}
