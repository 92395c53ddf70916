/*
 * Result of a settings update: the accumulated errors and whether the update is still running.
 */
package oneapp.usecases.usersettings

import app.guidance.GuidanceCommand
import oneapp.domain.internal.bases.source.Resource

data class UpdateUserSettingsState(
    override val errors: List<Resource.Error<*>>,
    override val isLoading: Boolean
) : GuidanceCommand
