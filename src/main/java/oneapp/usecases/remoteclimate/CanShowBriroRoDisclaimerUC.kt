/*
 * Emits, for each update of the selected vehicle under the Remote rule, whether the full-climate
 * disclaimer may be shown for that vehicle's VIN and the user's guid from the auth aggregator.
 * mapLatest reruns the repository lookup on every vehicle emission and drops any lookup still
 * running for an older emission. Any failure becomes a state holding a single runtime-sourced
 * error.
 */
package oneapp.usecases.remoteclimate

import app.domain.aggregators.AggregatorProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.dto.vehicle.remote.RemoteFeatureDisclaimerType
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.orEmpty
import app.vehicle.aggregators.VehicleRepository2
import remote.usecase.ClimateSettingsUseCase
import remote.usecase.RemoteStatusState
import app.vehicle.VehicleRuleUseCase

class CanShowBriroRoDisclaimerUC(
    private val appRepository: AggregatorProvider,
    private val remoteFeaturesRepository: VehicleRepository2,
    private val getSelectedVehicleUC: VehicleRuleUseCase
) : ClimateSettingsUseCase {
    override operator fun invoke(): Flow<RemoteStatusState> {
        // runFlow is given a loading state and a mapping from a thrown error to an error state.
        return runFlow(
            CanShowBriroRoDisclaimerUCState(isLoading = true),
            { error ->
                CanShowBriroRoDisclaimerUCState(
                    errors = listOf(Resource.Error<Nothing>(error, DataSource2.Runtime()))
                )
            }
        ) {
            getSelectedVehicleUC
                .observeRules(false, VehicleAggregatorRule.Remote)
                .loadingFlow()
                .mapLatest { selectedVehicle ->
                    val appToken = appRepository.getAuthAggregator()
                    // The guid is read again for each vehicle emission.
                    val guid = appToken.authData.guid.orEmpty()
                    // A null aggregator gives an empty VIN for both the lookup and
                    // selectedVehicleVin, so the state carries the same VIN the flag was read for.
                    val vehicle = selectedVehicle.aggregator

                    // The disclaimer flag comes only from the local source. When its data or
                    // canShow is null, the disclaimer is shown, so an unknown answer errs toward
                    // showing it.
                    remoteFeaturesRepository.canShowDisclaimer(
                        vehicle?.vin.orEmpty(),
                        guid,
                        RemoteFeatureDisclaimerType.FULL_CLIMATE
                    ).localSource
                        .data?.canShow
                        .let { showDisclaimer ->
                            CanShowBriroRoDisclaimerUCState(
                                canShow = showDisclaimer ?: true,
                                selectedVehicleVin = selectedVehicle.aggregator?.vin.orEmpty()
                            )
                        }
                }
        }
    }
}
