/*
 * State carrying an unread count, emitted by the PreferenceFeedUseCase invoke flow.
 */
package app.notification4

interface UnreadNotificationCount : oneapp.domain.internal.bases.usecase.UseCaseState {
    val unreadCount: Int
}
