/*
 * Applies a caller's transformation to the current user settings and saves the result, reporting
 * progress as GuidanceCommand states. updateStatus wraps updateSettings with a loading state and
 * exception mapping via runFlow. updateSettings follows the injected status use case's flow and
 * writes once for each emitted status that carries options.
 */
package oneapp.usecases.usersettings

import app.guidance.GuidanceCommand
import app.guidance.GuidanceStatusUseCase
import app.guidance.GuidanceUpdateUseCase
import app.settings2.UserSettingsRepository2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import usersettings.UserSettings

class UpdateUserSettingsUC(
    private val getUserSettingsUC: GuidanceStatusUseCase,
    private val userSettingsRepository: UserSettingsRepository2,
) : GuidanceUpdateUseCase {

    override fun updateStatus(updateBlock: suspend (UserSettings) -> UserSettings): Flow<GuidanceCommand> =
        runFlow(loadingState(), { errorState(it) }) { updateSettings(updateBlock) }

    /**
     * mapLatest cancels an unfinished update block when a newer status arrives. A status without
     * options writes nothing and forwards its errors with isLoading false.
     */
    private fun updateSettings(updateBlock: suspend (UserSettings) -> UserSettings): Flow<GuidanceCommand> =
        getUserSettingsUC().loadingFlow().mapLatest { currentSettings ->
            currentSettings.options?.let { currentOptions ->
                val newSettings = updateBlock(currentOptions)

                val result = userSettingsRepository.fromUserSettings(newSettings)

                // Save errors come before the read's errors, so both appear in one finished state.
                UpdateUserSettingsState(result.errors + currentSettings.errors, false)
            } ?: stateWithErrors(currentSettings.errors)
        }

    private fun loadingState(): GuidanceCommand = UpdateUserSettingsState(emptyList(), true)

    private fun stateWithErrors(errors: List<Resource.Error<*>>): GuidanceCommand =
        UpdateUserSettingsState(errors, false)

    private fun errorState(throwable: Throwable): GuidanceCommand =
        stateWithErrors(listOf(Resource.Error<Nothing>(throwable, DataSource2.UseCase())))
}
