/*
 * State holding the NotificationPreference list emitted by NotificationPreferencesUseCase.
 */
package app.notification4

import app.notification.NotificationPreference

interface NotificationPreferenceState : oneapp.domain.internal.bases.usecase.UseCaseState {
    val data: List<NotificationPreference>
}
