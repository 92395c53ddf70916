/*
 * Maps the repository's stream of unread-count aggregators to badge states, starting from a
 * loading state. Each emission carries the collected source errors and the count stored on the
 * device.
 */
package oneapp.usecases.notification

import app.notification2.NotificationRepository2
import app.notification4.PreferenceFeedUseCase
import app.notification4.UnreadNotificationCount
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource

/**
 * The unread notification count kept on the device, for the badge; each saved count is emitted
 * again.
 */
class ObserveUnreadNotificationsUC(
    private val notificationRepository: NotificationRepository2,
) : PreferenceFeedUseCase {

    override fun invoke(): Flow<UnreadNotificationCount> = runFlow(
        startWith = ObserveUnreadNotificationsUCState(isLoading = true),
        onError = { it.toErrorState() },
    ) {
        // A missing local record or count reads as 0, so each aggregator still yields a state.
        notificationRepository.observeUnreadNotifications().map { aggregator ->
            ObserveUnreadNotificationsUCState(
                errors = aggregator.collectSources(),
                unreadNotificationsCount = aggregator.localSource.data?.unreadCount ?: 0,
            )
        }
    }

    /**
     * An exception thrown by the stream becomes one use-case error, with every other field left at
     * its default.
     */
    private fun Throwable.toErrorState(): ObserveUnreadNotificationsUCState =
        ObserveUnreadNotificationsUCState(
            errors = listOf(
                Resource.Error<Nothing>(
                    type = DataSource2.UseCase(),
                    throwable = this,
                ),
            ),
        )
}
