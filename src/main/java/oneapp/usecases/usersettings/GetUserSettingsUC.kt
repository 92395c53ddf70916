/*
 * Reads the current user's settings as a flow of GuidanceStatus, where the profile lookup supplies
 * the guid that keys the settings lookup. invoke hands runSuspend a loading state, an
 * exception-to-error mapper and fetchUserSettings. The states built here are all
 * GetUserSettingsState.
 */
package oneapp.usecases.usersettings

import aggregate.AccountRepository
import app.settings2.UserSettingsRepository2
import app.guidance.GuidanceStatus
import app.guidance.GuidanceStatusUseCase
import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import usersettings.UserSettings

class GetUserSettingsUC(
    private val userRepository: AccountRepository,
    private val userSettingsRepository: UserSettingsRepository2
) :
    GuidanceStatusUseCase {

    private suspend fun fetchUserSettings(): GuidanceStatus {

        val profileResult = userRepository.getUserProfile()

        val userDetails = profileResult.localSource.data
        // Without a profile guid, the settings lookup is skipped and only the profile's errors are
        // returned, with null options.
        val guid = userDetails?.guid ?: return stateWithErrors(profileResult.errors)
        val settingsResult = userSettingsRepository.findById(guid)

        // When the settings result reports sources, the collected errors are returned with null
        // options instead of any stored data.
        if (settingsResult.hasSources()) {
            return stateWithErrors(settingsResult.collectSources())
        }

        // Falls back to default settings for this user when none are stored
        return GetUserSettingsState(
            emptyList(),
            false,
            settingsResult.source.data ?: UserSettings(guid)
        )
    }

    /**
     * Starting state, which is loading with no errors and no options yet.
     */
    private fun loadingState(): GuidanceStatus = GetUserSettingsState(emptyList(), true, null)

    private fun stateWithErrors(errors: List<Resource.Error<*>>): GuidanceStatus =
        GetUserSettingsState(errors, false, null)

    /**
     * A thrown exception becomes one error tagged DataSource2.UseCase, with no options.
     */
    private fun errorState(throwable: Throwable): GuidanceStatus = stateWithErrors(
        listOf(
            Resource.Error<Nothing>(
                throwable,
                DataSource2.UseCase()
            )
        )
    )

    /**
     * Each call builds a new flow, so every collector triggers its own profile and settings
     * lookup.
     */
    override fun invoke(): Flow<GuidanceStatus> =
        runSuspend(loadingState(), { errorState(it) }) { fetchUserSettings() }


}
