/*
 * Snoozes one notification banner, identified by notificationId, vin and asiCode, and reports the
 * outcome as a flow of states. The flow is built by runSuspend from a loading state, errorToState
 * and the snooze call.
 */
package oneapp.usecases.banners

import kotlinx.coroutines.flow.Flow
import app.domain.notification.NotificationBannerRepository
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import product.NotificationUseCase
import product.ProductFlagsUseCase

class SnoozeNotificationBannerUC(private val repository: NotificationBannerRepository) :
    NotificationUseCase {

    override fun fetchNotification(
        notificationId: String,
        vin: String,
        asiCode: String
    ): Flow<ProductFlagsUseCase> = runSuspend(
        startWith = SnoozeNotificationBannerState(isLoading = true),
        onError = ::errorToState
    ) {
        // Any data the snooze call returns is dropped; only its errors reach the state, and
        // isLoading defaults to false.
        repository.snoozeNotificationBanner(notificationId, vin, asiCode)
            .run {
                SnoozeNotificationBannerState(errors = errors)
            }
    }

    /**
     * A thrown error becomes one Resource.Error marked as coming from DataSource2.UseCase.
     */
    private fun errorToState(error: Throwable): SnoozeNotificationBannerState {
        return SnoozeNotificationBannerState(
            errors = listOf(Resource.Error<Nothing>(error, DataSource2.UseCase())),
            isLoading = false,
        )
    }
}
