/*
 * Sends updated climate settings to the repository once and reports the outcome as a
 * PutRemoteClimateSettingsUCState. The run is given a loading state to start from. A finished
 * update carries only the errors collected from the repository's sources, and a thrown error
 * becomes one remote error.
 */
package oneapp.usecases.remoteclimate

import climate2.ClimateSettingsRepository
import app.climate.settings.ClimateSettings2
import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import remote.usecase.RemoteStatusResult
import remote.usecase.SettingsUpdateUseCase

class PutRemoteClimateSettingsUC(
	private val remoteClimateSettingsRepository: ClimateSettingsRepository,
) : SettingsUpdateUseCase {
	override fun updateSettings(settings: ClimateSettings2): Flow<RemoteStatusResult> =
		runSuspend(PutRemoteClimateSettingsUCState(isLoading = true), ::toErrorState) {
			val stateSources =
				remoteClimateSettingsRepository.updateSettings(settings)
			PutRemoteClimateSettingsUCState(
				errors = stateSources.collectSources()
			)
		}

	private fun toErrorState(error: Throwable) =
		PutRemoteClimateSettingsUCState(listOf(Resource.Error<Nothing>(error, DataSource2.Remote())))
}
