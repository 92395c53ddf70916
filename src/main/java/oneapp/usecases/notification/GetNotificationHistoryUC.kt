/*
 * Builds a stream of notification-history states. Each value of a refresh trigger restarts a
 * pipeline that waits for the first repository notification emission and the current wallbox list.
 * It then loads history for those wallboxes, keeps only complete entries sorted newest first, and
 * reports the unread count back to the repository. refresh() and clear() drive the pipeline only
 * through the trigger value, and any thrown error becomes a state holding one UseCase error.
 */
package oneapp.usecases.notification

import kotlinx.coroutines.flow.*
import app.notification4.CacheUseCase
import app.notification.MarkAllAsReadRequest
import app.notification.Notification2
import app.notification2.NotificationRepository2
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.isNotBlank
import app.valneto.PrivorioListUseCase
import java.util.UUID

class GetNotificationHistoryUC(
    private val repository: NotificationRepository2,
    private val getWallboxesUC: PrivorioListUseCase,
) : CacheUseCase {

    /**
     * Starts with a random UUID so the first collection loads without calling refresh(); a fresh
     * UUID always differs from the current one, so the StateFlow emits it.
     */
    private val refreshTrigger = MutableStateFlow<UUID?>(UUID.randomUUID())

    override fun invoke() = runFlow(
        startWith = GetNotificationHistoryUCState(isLoading = true),
        onError = { it.toErrorState() },
    ) {
        // flatMapLatest cancels any in-flight load when the trigger changes.
        refreshTrigger.flatMapLatest { uuid ->
            combine(
                repository.observeNotifications().take(1),
                getWallboxesUC(),
                transform = { _,
                              privorioListState,
                    ->
                    return@combine if (uuid == null || privorioListState.isLoading) {
                        GetNotificationHistoryUCState(isLoading = true)
                    } else {
                        // Serial numbers are joined with commas, e.g. wallboxes "A1" and "B2" give
                        // "A1,B2".
                        val vinNotifications = repository.loadNotificationHistory(
                            privorioIds = privorioListState.wallboxes.joinToString(",") { it.serialNumber },
                        )
                        // Per-VIN lists are flattened, and missing remote data becomes an empty
                        // list.
                        val list = vinNotifications.remoteSource.data
                            ?.map { notificationsForVin -> notificationsForVin.notifications }
                            ?.flatten()
                            ?.filterToComplete()
                            ?.sortedByDescending()
                            ?: emptyList()
                        val unreadNotificationIds = list.collectUnreadIds()
                        // Only the count is sent: unread ids [x, y, x] become [x, y], so the count
                        // is 2.
                        repository.updateUnreadNotifications(MarkAllAsReadRequest(unreadNotificationIds.size))
                        GetNotificationHistoryUCState(
                            list = list,
                            unreadNotificationIds = unreadNotificationIds,
                            errors = vinNotifications.errors,
                        )
                    }
                },
            ).onStart {
                // Emits loading on every trigger before combine produces its first value.
                emit(GetNotificationHistoryUCState(isLoading = true))
            }
        }
    }

    override fun clear() {
        refreshTrigger.value = null
    }

    override fun refresh() {
        refreshTrigger.value = UUID.randomUUID()
    }

    /**
     * Drops any entry missing a read flag, category, date, message or messageId, so later steps
     * can rely on these fields.
     */
    private fun List<Notification2>.filterToComplete(): List<Notification2> =
        filter {
            it.isRead != null &&
                it.message.isNotBlank() &&
                it.category != null &&
                it.messageId.isNotBlank() &&
                it.notificationDate != null
        }

    private fun List<Notification2>.sortedByDescending() =
        sortedWith(compareByDescending { it.notificationDate })

    /**
     * isRead == false excludes null, but entries reaching here were already filtered non-null.
     */
    private fun List<Notification2>.collectUnreadIds(): List<String> =
        filter { it.isRead == false }
            .mapNotNull { it.messageId }
            .distinct()

    private fun Throwable.toErrorState(): GetNotificationHistoryUCState =
        GetNotificationHistoryUCState(
            errors = listOf(
                Resource.Error<Nothing>(
                    type = DataSource2.UseCase(),
                    throwable = this,
                ),
            ),
        )
}
