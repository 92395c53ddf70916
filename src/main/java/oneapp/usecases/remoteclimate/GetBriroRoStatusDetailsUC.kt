/*
 * Builds the climate status state for the selected vehicle from two chained streams: vehicle
 * updates under the BriroRoStatusDetails rule and climate status refreshes. flatMapLatest starts a
 * new climate stream on each vehicle emission and cancels the previous one. Each climate emission
 * is merged with vehicle and auth data and with errors from all three sources.
 */
package oneapp.usecases.remoteclimate

import app.domain.aggregators.AggregatorProvider
import app.vehicle.capability.containsAllFeatures
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.dto.vehicle.VehicleFeatures
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.orEmpty
import remote.usecase.ClimateStatusState
import remote.usecase.RemoteCommandUseCase
import app.vehicle.VehicleRuleUseCase
import alvira.VehicleUpdateUseCase

class GetBriroRoStatusDetailsUC(
    private val observeClimateStatusUC: VehicleUpdateUseCase,
    private val appRepository: AggregatorProvider,
    private val getSelectedVehicleUC: VehicleRuleUseCase,
) : RemoteCommandUseCase {
    override operator fun invoke(): Flow<ClimateStatusState> {
        return runFlow(
            GetBriroRoStatusDetailsUCState(isLoading = true),
            { error ->
                GetBriroRoStatusDetailsUCState(
                    errors = listOf(Resource.Error<Nothing>(error, DataSource2.Runtime()))
                )
            }
        ) {
            getSelectedVehicleUC
                .observeRules(false, VehicleAggregatorRule.BriroRoStatusDetails)
                .loadingFlow()
                .flatMapLatest { selectedVehicle ->
                    // Without a usable vehicle only its errors are emitted
                    if (!selectedVehicle.isReady) {
                        // A vehicle that is not ready yields one state holding only its errors,
                        // and no climate status is requested.
                        flowOf(GetBriroRoStatusDetailsUCState(errors = selectedVehicle.errors))
                    } else {
                        // Fetched once per ready vehicle emission; the same aggregator serves
                        // every climate emission below.
                        val authData = appRepository.getAuthAggregator()
                        // isLoading follows only the climate status. hasClimateStartEngine is
                        // false whenever the aggregator, its features or the feature list is null.
                        // Errors list vehicle entries first, then auth, then climate.
                        observeClimateStatusUC.refreshData(false).mapLatest { climateStatus ->
                            GetBriroRoStatusDetailsUCState(
                                errors = selectedVehicle.errors + authData.collectSources() + climateStatus.errors,
                                isLoading = climateStatus.isLoading,
                                climateStatus = climateStatus.status,
                                countryCode = authData.preferredLanguageSourceData.data?.customerCountryCode.orEmpty(),
                                hasClimateStartEngine = selectedVehicle.aggregator?.features?.features?.containsAllFeatures(
                                    VehicleFeatures.Feature.CLIMATE_START_ENGINE
                                ) == true,
                                vehicleVin = selectedVehicle.aggregator?.vin
                            )
                        }
                    }
                }
        }
    }

    /**
     * Only the climate status cache is cleared; the vehicle and auth sources are left alone.
     */
    override fun reset() {
        observeClimateStatusUC.clearCache()
    }
}
