package oneapp.usecases.notification

import app.notification.NotificationPreference
import app.notification4.NotificationPreferenceState
import oneapp.domain.internal.bases.source.Resource

data class NotificationSettingsUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    override val data: List<NotificationPreference> = emptyList()
) : NotificationPreferenceState
