/*
 * Contract for reading notification preferences as a flow and toggling each one, keyed either by a
 * string or by NotificationPreferenceType.
 */
package app.notification4

import app.notification.NotificationPreference
import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.notification.NotificationPreferenceType

interface NotificationPreferencesUseCase : oneapp.domain.internal.bases.usecase.UseCase {

    /**
     * Both update methods return Unit, so the caller gets no direct result from either call.
     */
    fun updatePreference(preference: String, isChecked: Boolean, data: NotificationPreference)

    fun updatePreferenceType(type: NotificationPreferenceType, isChecked: Boolean, data: NotificationPreference)

    operator fun invoke(): Flow<NotificationPreferenceState>
}
