/*
 * State carrying notifications and message IDs, emitted by the CacheUseCase invoke flow.
 */
package app.notification4

import app.notification.Notification

interface NotificationMessages : oneapp.domain.internal.bases.usecase.UseCaseState {
    val messages: List<Notification>
    val messageIds: List<String>
}
