/*
 * Builds a stream of remote-climate settings states from two inputs: the selected vehicle's rules
 * and the disclaimer state. Each new vehicle restarts the disclaimer subscription. Each disclaimer
 * value triggers a settings load and an auth lookup, and their results are folded into one
 * GetRemoteClimateSettingsUCState. A thrown error becomes a single remote error through
 * toErrorState.
 */
package oneapp.usecases.remoteclimate

import app.domain.aggregators.AggregatorProvider
import app.vehicle.capability.containsAllFeatures
import climate2.ClimateSettingsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.dto.vehicle.VehicleFeatures
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.orEmpty
import remote.usecase.ClimateSettingsUseCase
import remote.usecase.SettingsFlowUseCase
import remote.usecase.SettingsState
import app.vehicle.VehicleRuleUseCase

class GetRemoteClimateSettingsUC(
	val remoteClimateSettingsRepository: ClimateSettingsRepository,
	private val appRepository: AggregatorProvider,
	private val getSelectedVehicleUC: VehicleRuleUseCase,
	private val getCanShowBriroRoDisclaimerUC: ClimateSettingsUseCase,
) : SettingsFlowUseCase {

	override fun invoke(): Flow<SettingsState> =
		runFlow(GetRemoteClimateSettingsUCState(isLoading = true), ::toErrorState) {
			val selectedVehicleFlow =
				getSelectedVehicleUC.observeRules(false, VehicleAggregatorRule.RemoteClimate).loadingFlow()
			// Settings are reloaded for every selected vehicle and every disclaimer state update
			selectedVehicleFlow.flatMapLatest { selectedVehicle ->
				val showFlow =
					getCanShowBriroRoDisclaimerUC().loadingFlow()
				// mapLatest cancels a load that is still running when a newer disclaimer value
				// arrives, so only the latest value yields a state.
				showFlow.mapLatest { showDisclaimer ->
					val extended =
						selectedVehicle.aggregator?.features?.extendedCapabilities
					val stateSources =
						remoteClimateSettingsRepository.loadSettings()
					val authData = appRepository.getAuthAggregator()
					// Settings are null when the repository source holds no data. The vehicle's
					// extended capabilities, which may be null, shape the conversion.
					val settings = stateSources.source.data?.toSettings(extended)
					// The VIN and the disclaimer flag come from the disclaimer state, not from the
					// selected vehicle. A missing aggregator or feature list makes
					// hasClimateStartEngine false.
					GetRemoteClimateSettingsUCState(
						errors = stateSources.collectSources(),
						settings = settings,
						canShowDisclaimer = showDisclaimer.canShow,
						vehicleVin = showDisclaimer.selectedVehicleVin,
						hasClimateStartEngine = selectedVehicle.aggregator?.features?.features?.containsAllFeatures(VehicleFeatures.Feature.CLIMATE_START_ENGINE) ?: false,
						countryCode = authData.preferredLanguageSourceData.data?.customerCountryCode.orEmpty()
					)
				}
			}
		}

	private fun toErrorState(error: Throwable) =
		GetRemoteClimateSettingsUCState(listOf(Resource.Error<Nothing>(error, DataSource2.Remote())))
}
