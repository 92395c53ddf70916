/*
 * Use case that applies a suspending transformation to user settings and emits command states as a
 * flow.
 */
package app.guidance

import usersettings.UserSettings
import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface GuidanceUpdateUseCase : UseCase {

    fun updateStatus(
        updateBlock: suspend (UserSettings) -> UserSettings
    ): Flow<GuidanceCommand>
}
