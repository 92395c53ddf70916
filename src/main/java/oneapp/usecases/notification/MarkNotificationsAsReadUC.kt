/*
 * Marks notification messages as read by sending their ids with the signed-in user's guid to the
 * notification repository. The outcome is reported as a MarkNotificationsAsReadUCState. The flow
 * starts from a loading state, and either the repository's source errors or a thrown exception
 * become the state's errors.
 */
package oneapp.usecases.notification

import app.domain.aggregators.AggregatorProvider
import app.notification.MarkNotificationAsRead
import app.notification2.NotificationRepository2
import app.notification4.MarkMessagesReadUseCase
import app.notification4.MessageReadResult
import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource

/**
 * Hands the ids to the background work that marks them read for the signed-in user; the work's
 * own progress is observed through the repository.
 */
class MarkNotificationsAsReadUC(
    private val vehicleRepositoryHolder: AggregatorProvider,
    private val notificationRepository: NotificationRepository2,
) : MarkMessagesReadUseCase {

    override fun markAsRead(messageIds: List<String>): Flow<MessageReadResult> = runSuspend(
        startWith = MarkNotificationsAsReadUCState(isLoading = true),
        onError = { it.toErrorState() },
    ) {
        // The guid is read from the auth aggregator each time markAsRead runs, not when the use
        // case is created.
        val guid = vehicleRepositoryHolder.getAuthAggregator().authData.guid
        val aggregator = notificationRepository.uploadPreferences(
            MarkNotificationAsRead(guid = guid, messageIds = messageIds),
        )
        // If the collected sources hold no errors, the result is a finished state with an empty
        // error list.
        MarkNotificationsAsReadUCState(errors = aggregator.collectSources())
    }

    /**
     * Any exception is wrapped as a single error tagged as coming from the use case.
     */
    private fun Throwable.toErrorState(): MarkNotificationsAsReadUCState =
        MarkNotificationsAsReadUCState(
            errors = listOf(
                Resource.Error<Nothing>(
                    type = DataSource2.UseCase(),
                    throwable = this,
                ),
            ),
        )
}
