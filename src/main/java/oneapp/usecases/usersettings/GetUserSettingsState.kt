/*
 * Immutable status snapshot for reading user settings: collected errors, a loading flag, and the
 * settings exposed as GuidanceStatus options.
 */
package oneapp.usecases.usersettings

import app.guidance.GuidanceStatus
import oneapp.domain.internal.bases.source.Resource
import usersettings.UserSettings

data class GetUserSettingsState(
    override val errors: List<Resource.Error<*>>,
    override val isLoading: Boolean,
    private val userSettings: UserSettings?
) : GuidanceStatus {

    override val options: UserSettings?
        get() = userSettings
}
