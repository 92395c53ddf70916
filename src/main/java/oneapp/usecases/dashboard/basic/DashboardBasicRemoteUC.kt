/*
 * Builds the dashboard's remote-control state for the selected vehicle by merging vehicle data,
 * app feature flags and, when remote climate is fully available, a live climate status. The
 * vehicle and feature streams feed getBaseStream, which derives capability flags and, as a side
 * effect, writes requestIdFlow. getClimateData watches requestIdFlow together with loadingFlow and
 * restarts the climate refresh whenever either changes while a request id is set. invoke joins
 * both streams into one ClimateSnapshot, while observeStatuses uses only the base stream. Vehicle
 * emissions and refreshEngine toggle loadingFlow, which decides the withLoading flag sent with
 * climate results.
 */
package oneapp.usecases.dashboard.basic

import androidx.annotation.VisibleForTesting
import app.appfeatures.AppFeatureStreamUseCase
import app.vehicle.capability.containsAllFeatures
import dashboard.usecase.EngineRefreshUseCase.EngineDataRefreshable
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import oneapp.usecases.dashboard.isDoorLockUnlockEnabled
import oneapp.usecases.dashboard.isHazardLightsEnabled
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import oneapp.domain.appfeatures.AppFeature
import oneapp.domain.appfeatures.FeatureKey
import oneapp.domain.appfeatures.isFeatureEnabled
import oneapp.domain.dto.vehicle.VehicleAggregator
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.dto.vehicle.VehicleFeatures
import oneapp.domain.dto.vehicle.VehicleGeneral
import oneapp.domain.dto.vehicle.remote.ClimateStatus
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.usecase.UseCaseState
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.isTrue
import app.vehicle.VehicleRuleStreamsUseCase
import alvira.ClimateStatusHolder
import alvira.VehicleUpdateUseCase
import evnonor.ClimateSnapshot
import evnonor.VehicleAggregatorStreamUseCase

/**
 * State is shared through two StateFlows, so getClimateData only yields results while something,
 * normally a base stream collected from this same instance, writes a non-null id into
 * requestIdFlow.
 */
class DashboardBasicRemoteUC(
    private val observeAppFeaturesUC: AppFeatureStreamUseCase,
    private val observeSelectedVehicleUC: VehicleRuleStreamsUseCase,
    private val observeClimateStatusUC: VehicleUpdateUseCase
) : VehicleAggregatorStreamUseCase {

    /**
     * true - means that initial loading or refresh was triggered
     * false - means after refresh triggered or initial loading refresh is completed
     */
    private val loadingFlow = MutableStateFlow(EngineDataRefreshable(true))

    /**
     * Pairs the refresh mode with the current request id and drops pairs whose id is null.
     * flatMapLatest then cancels any running climate collection and starts a new refreshData(true)
     * for each pair that passes, so every new UUID or loadingFlow change triggers a fresh request.
     * A null id is filtered out before flatMapLatest, so it does not cancel a collection that is
     * already running.
     */
    @VisibleForTesting
    fun getClimateData(): Flow<GetClimateStatusUCStateWrapper> = loadingFlow
        .combine(requestIdFlow, ::Pair)
        .filter { it.second != null }
        .flatMapLatest { pair ->
            return@flatMapLatest observeClimateStatusUC.refreshData(true).map {
                // withLoading comes from the loadingFlow value that started this request: true
                // after a vehicle emission, false after refreshEngine.
                GetClimateStatusUCStateWrapper(
                    errors = it.errors,
                    isLoading = it.isLoading,
                    status = it.status,
                    withLoading = pair.first.withLoading
                )
            }
        }

    /**
     * Written by getBaseStream on every combined emission. A new random UUID each time keeps the
     * value distinct, so the StateFlow re-emits and the climate request restarts.
     */
    val requestIdFlow = MutableStateFlow<UUID?>(null)

    /**
     * combine waits for a first value from both the vehicle stream and the
     * BASIC_CLIMATE/ADVANCED_CONTROLS feature stream. After that it emits a substate whenever
     * either one emits.
     */
    private fun getBaseStream(): Flow<DashboardRemoteUCSubstate> {
        return getVehicleData()
            .loadingFlow()
            .combine(
                observeAppFeaturesUC
                    .observeFeatures(
                        FeatureKey.BASIC_CLIMATE, 
                        FeatureKey.ADVANCED_CONTROLS
                    )
                    .loadingFlow()
            ) { vehicle, appFeatureUseCase ->

                val vehicleGeneral = vehicle.aggregator?.general
                // A missing aggregator or general section falls back to UNKNOWN, which counts as
                // not activated below.
                val alviRaDisplay =
                    vehicleGeneral?.remoteDisplay
                        ?: VehicleGeneral.RemoteDisplayStatus.UNKNOWN
                // false when the feature list is absent; otherwise true only if REMOTE_SERVICE is
                // among the vehicle features.
                val alviRaService =
                    vehicle.aggregator?.features?.features
                        ?.containsAllFeatures(VehicleFeatures.Feature.REMOTE_SERVICE)
                        ?: false

                val basicClimateEnabled = hasBasicClimate(appFeatureUseCase.appFeatures)
                // All three conditions must hold. For example, an ACTIVATED display with
                // REMOTE_SERVICE but BASIC_CLIMATE disabled gives false, and no climate request
                // starts.
                val alviRaActivated = 
                    alviRaDisplay == VehicleGeneral.RemoteDisplayStatus.ACTIVATED &&
                            alviRaService &&
                            basicClimateEnabled

                // Matches only a feature whose runtime class directly extends AdvancedControls.
                // When nothing matches, all six control flags below are false.
                val advancedControlsFeature =
                    appFeatureUseCase.appFeatures
                        .firstOrNull { it::class.java.superclass == AppFeature.AdvancedControls::class.java }
                        as? AppFeature.AdvancedControls

                // This is a side effect inside the combine lambda. An activated vehicle gets a
                // fresh UUID on every base emission, which restarts the climate refresh; otherwise
                // null keeps new requests from passing the filter in getClimateData.
                requestIdFlow.value = if (alviRaActivated) {
                    UUID.randomUUID()
                } else {
                    null
                }

                // errors and isLoading come only from the vehicle stream. The feature stream
                // supplies flags but none of its own errors or loading state.
                DashboardRemoteUCSubstate(
                    errors = vehicle.errors,
                    isLoading = vehicle.isLoading,
                    basicClimateEnabled = basicClimateEnabled,
                    hazardLightsEnabled = vehicle.aggregator.isHazardLightsEnabled(),
                    doorLockUnlockEnabled = vehicle.aggregator.isDoorLockUnlockEnabled(),
                    alviRaDisplay = alviRaDisplay,
                    alviRaService = alviRaService,
                    selectedVehicleVIN = vehicle.aggregator?.vin ?: String.empty,
                    isHeadlightsEnabled = advancedControlsFeature?.let { it.lights } ?: false,
                    isHornEnabled = advancedControlsFeature?.let { it.horn } ?: false,
                    isLockTrunkEnabled = advancedControlsFeature?.let { it.trunkLock } ?: false,
                    isUnlockTrunkEnabled =
                        advancedControlsFeature?.let { it.trunkUnlock } ?: false,
                    isBuzzerEnabled = advancedControlsFeature?.let { it.buzzer } ?: false,
                    isPowerWindowsEnabled = advancedControlsFeature?.let { it.powerWindow } ?: false,
                    showClimateSchedule = hasClimateScheduling(vehicle.aggregator),
                    isStellantis = hasStellantisClimate(vehicle.aggregator),
                )
            }
    }

    /**
     * Observes only the General and Features rules, without forcing an update.
     */
    fun getVehicleData() = observeSelectedVehicleUC.observeRuleStreams(
        forceUpdate = false,
        VehicleAggregatorRule.General,
        VehicleAggregatorRule.Features
    ).mapLatest {
        // Every vehicle emission resets the refresh mode to true. The next climate result is then
        // reported with withLoading true until refreshEngine sets it to false.
        loadingFlow.value = EngineDataRefreshable(true)
        it
    }

    /**
     * Reads BASIC_CLIMATE from the given feature set. The result fills basicClimateEnabled and is
     * the third condition for starting climate requests.
     */
    fun hasBasicClimate(features: Set<AppFeature>): Boolean =
        features.isFeatureEnabled(FeatureKey.BASIC_CLIMATE)

    // Climate scheduling requires both the scheduling and the Stellantis climate capability
    fun hasClimateScheduling(vehicle: VehicleAggregator?): Boolean =
        vehicle?.features?.extendedCapabilities
            ?.let {
                // AC_SCHEDULING alone is not enough: a vehicle that has it but lacks
                // STELLANTIS_CLIMATE_CAPABLE gets false.
                it.contains(VehicleFeatures.ExtendedCapability.AC_SCHEDULING) &&
                        it.contains(VehicleFeatures.ExtendedCapability.STELLANTIS_CLIMATE_CAPABLE)
            }
            .isTrue()

    /**
     * Checks only STELLANTIS_CLIMATE_CAPABLE, so it can be true where hasClimateScheduling is
     * false.
     */
    fun hasStellantisClimate(vehicle: VehicleAggregator?): Boolean =
        vehicle?.features?.extendedCapabilities
            ?.contains(VehicleFeatures.ExtendedCapability.STELLANTIS_CLIMATE_CAPABLE)
            .isTrue()

    /**
     * Starts with a loading state that has withLoading true, and onError wraps the error into a
     * single Default-sourced Resource.Error. combine needs a first value from getClimateData, so
     * combined states appear only after the vehicle is activated and the climate refresh emits.
     * Errors are listed climate first, then base, and loading is true if either side is loading.
     */
    override fun invoke(): Flow<ClimateSnapshot> = runFlow(
        startWith = DashboardBasicRemoteUCState(isLoading = true, withLoading = true),
        onError = { DashboardBasicRemoteUCState(errors = listOf(Resource.Error<Nothing>(it, DataSource2.Default()))) },
        stream = {
            combine(
                getBaseStream(),
                getClimateData()
            ) { base, climateWrapper ->
                DashboardBasicRemoteUCState(
                    errors = climateWrapper.errors + base.errors,
                    isLoading = climateWrapper.isLoading || base.isLoading,
                    climateStatus = climateWrapper.status,
                    withLoading = climateWrapper.withLoading,
                    
                    // Features from base
                    hazardLightsEnabled = base.hazardLightsEnabled,
                    doorLockUnlockEnabled = base.doorLockUnlockEnabled,
                    climateEnabled = base.basicClimateEnabled,
                    alviRaDisplay = base.alviRaDisplay,
                    alviRaService = base.alviRaService,
                    selectedVehicleVIN = base.selectedVehicleVIN,
                    headlightsEnabled = base.isHeadlightsEnabled,
                    hornEnabled = base.isHornEnabled,
                    lockTrunkEnabled = base.isLockTrunkEnabled,
                    unlockTrunkEnabled = base.isUnlockTrunkEnabled,
                    buzzerEnabled = base.isBuzzerEnabled,
                    powerWindowsEnabled = base.isPowerWindowsEnabled,
                    scheduleEnabled = base.showClimateSchedule,
                    isStellantis = base.isStellantis
                )
            }
        }
    )

    /**
     * Uses only the base stream, so no climate status, withLoading, scheduleEnabled or
     * isStellantis is passed. Collecting it still writes requestIdFlow through getBaseStream.
     */
    override fun observeStatuses(): Flow<ClimateSnapshot> = runFlow(
        startWith = DashboardBasicRemoteUCState(isLoading = true),
        onError = { DashboardBasicRemoteUCState(errors = listOf(Resource.Error<Nothing>(it, DataSource2.Default()))) },
        stream = {
            getBaseStream().map { base ->
                DashboardBasicRemoteUCState(
                    errors = base.errors,
                    isLoading = base.isLoading,
                    
                    // Features from base
                    hazardLightsEnabled = base.hazardLightsEnabled,
                    doorLockUnlockEnabled = base.doorLockUnlockEnabled,
                    climateEnabled = base.basicClimateEnabled,
                    alviRaDisplay = base.alviRaDisplay,
                    alviRaService = base.alviRaService,
                    selectedVehicleVIN = base.selectedVehicleVIN,
                    headlightsEnabled = base.isHeadlightsEnabled,
                    hornEnabled = base.isHornEnabled,
                    lockTrunkEnabled = base.isLockTrunkEnabled,
                    unlockTrunkEnabled = base.isUnlockTrunkEnabled,
                    buzzerEnabled = base.isBuzzerEnabled,
                    powerWindowsEnabled = base.isPowerWindowsEnabled
                )
            }
        }
    )

    /**
     * Switches the refresh mode to false. When the value changes and a request id is set,
     * getClimateData restarts the climate refresh and tags its results with withLoading false.
     */
    override fun refreshEngine() {
        loadingFlow.value = EngineDataRefreshable(false)
    }

    /**
     * Intermediate result of getBaseStream, holding the vehicle stream's errors and loading flag
     * plus the capability flags. Every field defaults to empty or false, and alviRaDisplay
     * defaults to UNKNOWN.
     */
    data class DashboardRemoteUCSubstate(
        override val errors: List<Resource.Error<*>> = emptyList(),
        override val isLoading: Boolean = false,
        val hazardLightsEnabled: Boolean = false,
        val doorLockUnlockEnabled: Boolean = false,
        val basicClimateEnabled: Boolean = false,
        val alviRaDisplay: VehicleGeneral.RemoteDisplayStatus = VehicleGeneral.RemoteDisplayStatus.UNKNOWN,
        val alviRaService: Boolean = false,
        val selectedVehicleVIN: String = String.empty,
        val isHeadlightsEnabled: Boolean = false,
        val isHornEnabled: Boolean = false,
        val isLockTrunkEnabled: Boolean = false,
        val isUnlockTrunkEnabled: Boolean = false,
        val isBuzzerEnabled: Boolean = false,
        val isPowerWindowsEnabled: Boolean = false,
        val showClimateSchedule: Boolean = false,
        val isStellantis: Boolean = false
    ) : UseCaseState

    /**
     * Climate result from VehicleUpdateUseCase, tagged with the refresh mode that started it so
     * invoke can forward withLoading next to the status.
     */
    data class GetClimateStatusUCStateWrapper(
        override val errors: List<Resource.Error<*>>,
        override val isLoading: Boolean,
        override val status: ClimateStatus?,
        val withLoading: Boolean
    ) : ClimateStatusHolder

}
