/*
 * Builds the dashboard's remote-control state for the selected vehicle from vehicle data, app
 * feature flags and, in invoke, a live climate status stream. baseStream turns the vehicle
 * aggregator and the FULL_CLIMATE and ADVANCED_CONTROLS features into a DashboardRemoteUCSubstate.
 * As a side effect it writes selectedUuidFlow. climateData reads selectedUuidFlow and
 * remoteStateFlow and starts a new climate refresh for each new non-null UUID. Every vehicle
 * emission sets the withLoading flag in remoteStateFlow to true, and refreshEngine sets it to
 * false. statusFlow gives the same state without climate data.
 */
package oneapp.usecases.dashboard.full

import androidx.annotation.VisibleForTesting
import app.appfeatures.AppFeatureStreamUseCase
import app.vehicle.VehicleAggregatorProvider
import app.vehicle.VehicleRuleStreamsUseCase
import app.vehicle.capability.containsAllFeatures
import dashboard.usecase.EngineRefreshUseCase
import java.util.UUID
import oneapp.usecases.dashboard.isDoorLockUnlockEnabled
import oneapp.usecases.dashboard.isHazardLightsEnabled
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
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
import oneapp.domain.internal.climate.ClimateType
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.isTrue
import vehicle.status.VehicleStatus
import vehicle.status.VehicleStatusUseCase
import alvira.ClimateStatusHolder
import alvira.VehicleUpdateUseCase

@Suppress("RedundantSuspendModifier")
class DashboardFullRemoteUC(
    private val observeAppFeaturesUC: AppFeatureStreamUseCase,
    private val observeSelectedVehicleUC: VehicleRuleStreamsUseCase,
    private val observeClimateStatusUC: VehicleUpdateUseCase,
) : VehicleStatusUseCase {

    /**
     * Intermediate state built by baseStream for one vehicle and feature snapshot. Its errors and
     * isLoading come from the vehicle stream only, and every flag defaults to false, so a field
     * missing from the data reads as disabled.
     */
    data class DashboardRemoteUCSubstate(
        override val errors: List<Resource.Error<*>> = emptyList(),
        override val isLoading: Boolean = false,
        val hazardLightsEnabled: Boolean = false,
        val doorLockUnlockEnabled: Boolean = false,
        val climateEnabled: Boolean = false,
        val alviRaDisplay: VehicleGeneral.RemoteDisplayStatus = VehicleGeneral.RemoteDisplayStatus.UNKNOWN,
        val alviRaService: Boolean = false,
        val selectedVehicleVIN: String = String.empty,
        val climateType: ClimateType = ClimateType.DefaultClimateType.instance,
        val scheduleEnabled: Boolean = false,
        val isHeadlightsEnabled: Boolean = false,
        val isHornEnabled: Boolean = false,
        val isLockTrunkEnabled: Boolean = false,
        val isUnlockTrunkEnabled: Boolean = false,
        val isBuzzerEnabled: Boolean = false,
        val isPowerWindowsEnabled: Boolean = false,
    ) : UseCaseState

    /**
     * One climate status emission, paired with the withLoading value that remoteStateFlow held
     * when the refresh started. invoke copies withLoading into the final state so the UI can tell
     * a first load from a plain refresh.
     */
    data class GetClimateStatusUCStateWrapper(
        override val errors: List<Resource.Error<*>>,
        override val isLoading: Boolean,
        override val status: ClimateStatus?,
        val withLoading: Boolean,
    ) : ClimateStatusHolder

    // first climate refresh shows loading
    private val remoteStateFlow =
        MutableStateFlow<EngineRefreshUseCase.EngineDataRefreshable>(EngineRefreshUseCase.EngineDataRefreshable(true))

    /**
     * Written only by baseStream. It holds a fresh random UUID while remote service is usable and
     * null otherwise. Because each UUID is new, the StateFlow emits on every base emission, and
     * climateData restarts its refresh each time.
     */
    val selectedUuidFlow = MutableStateFlow<UUID?>(null)

    /**
     * The getter builds a new upstream flow on each access. So invoke and statusFlow each
     * subscribe to observeRuleStreams on their own, and each collector gets its own chain.
     */
    val vehicleData: Flow<VehicleAggregatorProvider>
        get() {
            return observeSelectedVehicleUC.observeRuleStreams(
                forceUpdate = false,
                VehicleAggregatorRule.General,
                VehicleAggregatorRule.Features
            ).map {
                // reset every time to try to refresh what it can
                remoteStateFlow.value = EngineRefreshUseCase.EngineDataRefreshable(true)
                // Passes the aggregator provider through unchanged. The map exists only for the
                // side effect above.
                it
            }
        }

    /**
     * Called after the first load so that later climate refreshes carry withLoading false. The
     * next vehicle emission sets the flag back to true.
     */
    override fun refreshEngine() {
        // reset to try first time then after to have only refresh
        remoteStateFlow.value = EngineRefreshUseCase.EngineDataRefreshable(false)
    }

    override fun invoke(): Flow<VehicleStatus> {
        // Loading state for runFlow to start with before any data arrives.
        val init = DashboardFullRemoteState(loading = true)

        // combine emits only after both streams have emitted once. If selectedUuidFlow stays null,
        // climateData is filtered empty and no combined state follows. Errors are concatenated
        // base first, and loading is true if either side is loading.
        return runFlow(init, { toErrorState(it) }) {
            baseStream
                .combine(climateData) { base, climate ->
                    DashboardFullRemoteState(
                        errors = base.errors.plus(climate.errors),
                        loading = base.isLoading || climate.isLoading,
                        hazardLightsEnabled = base.hazardLightsEnabled,
                        doorLockUnlockEnabled = base.doorLockUnlockEnabled,
                        climateEnabled = base.climateEnabled,
                        alviRaDisplay = base.alviRaDisplay,
                        alviRaService = base.alviRaService,
                        selectedVehicleVIN = base.selectedVehicleVIN,
                        climateType = base.climateType,
                        scheduleEnabled = base.scheduleEnabled,
                        withLoading = climate.withLoading,
                        climateStatus = climate.status,
                        headlightsEnabled = base.isHeadlightsEnabled,
                        hornEnabled = base.isHornEnabled,
                        lockTrunkEnabled = base.isLockTrunkEnabled,
                        unlockTrunkEnabled = base.isUnlockTrunkEnabled,
                        buzzerEnabled = base.isBuzzerEnabled,
                        powerWindowsEnabled = base.isPowerWindowsEnabled,
                    )
                }
        }
    }

    /**
     * Same mapping as invoke, but without the climate stream. climateStatus and withLoading are
     * left at their defaults, and no UUID has to be set before a state appears.
     */
    override fun statusFlow(): Flow<VehicleStatus> {
        val init = DashboardFullRemoteState(loading = true)

        // Uses toVisibilityErrorState, which currently builds the same single-error state as
        // toErrorState.
        return runFlow(init, { toVisibilityErrorState(it) }) {
            baseStream
                .map { base ->
                    DashboardFullRemoteState(
                        errors = base.errors,
                        loading = base.isLoading,
                        hazardLightsEnabled = base.hazardLightsEnabled,
                        doorLockUnlockEnabled = base.doorLockUnlockEnabled,
                        climateEnabled = base.climateEnabled,
                        alviRaDisplay = base.alviRaDisplay,
                        alviRaService = base.alviRaService,
                        selectedVehicleVIN = base.selectedVehicleVIN,
                        scheduleEnabled = base.scheduleEnabled,
                        climateType = base.climateType,
                        headlightsEnabled = base.isHeadlightsEnabled,
                        hornEnabled = base.isHornEnabled,
                        lockTrunkEnabled = base.isLockTrunkEnabled,
                        unlockTrunkEnabled = base.isUnlockTrunkEnabled,
                        buzzerEnabled = base.isBuzzerEnabled,
                        powerWindowsEnabled = base.isPowerWindowsEnabled,
                    )
                }
        }
    }

    /**
     * Re-emits on every change in vehicle data or in the two requested app features. loadingFlow
     * wraps each source, which gives the aggregator, errors, isLoading and appFeatures used below.
     */
    private val baseStream: Flow<DashboardRemoteUCSubstate>
        get() = vehicleData.loadingFlow()
            .combine(
                observeAppFeaturesUC.observeFeatures(FeatureKey.FULL_CLIMATE, FeatureKey.ADVANCED_CONTROLS).loadingFlow()
            ) { oldVehicleResource, appFeatures ->

                val aggregator = oldVehicleResource.aggregator

                // Falls back to UNKNOWN when there is no aggregator or no general data. UNKNOWN is
                // not ACTIVATED, so remote service then counts as disabled.
                val alviRaDisplay =
                    aggregator?.general?.remoteDisplay
                        ?: VehicleGeneral.RemoteDisplayStatus.UNKNOWN

                // A null aggregator, features object or feature list gives false.
                val alviRaService =
                    aggregator?.features?.features?.containsAllFeatures(VehicleFeatures.Feature.REMOTE_SERVICE)
                        ?: false

                // Also becomes climateEnabled, so the climate toggle follows the FULL_CLIMATE and
                // BriroRo rule alone, not the remote display or service checks.
                val newLogicFlag = isBriroRoEnabled(appFeatures.appFeatures, aggregator?.features)

                // All three must hold. For example, display ACTIVATED with REMOTE_SERVICE present
                // but newLogicFlag false gives false, so selectedUuidFlow is set to null and no
                // climate refresh starts.
                val isRemoteServiceEnabled =
                    alviRaDisplay == VehicleGeneral.RemoteDisplayStatus.ACTIVATED &&
                            alviRaService &&
                            newLogicFlag

                // A missing capability list counts as empty, which selects the default climate
                // type.
                val lvExtendedCapabilitiesEnabled = aggregator?.features?.extendedCapabilities ?: emptyList()
                // Order matters: a vehicle that has both CLIMATE and ECONNECT_CLIMATE_CAPABLE gets
                // REMOTE_CONTROL, because the first matching branch wins.
                val climateType = when {
                    lvExtendedCapabilitiesEnabled.contains(VehicleFeatures.ExtendedCapability.CLIMATE) -> {
                        ClimateType.Full(ClimateType.Full.Type.REMOTE_CONTROL)
                    }
                    lvExtendedCapabilitiesEnabled.contains(VehicleFeatures.ExtendedCapability.ECONNECT_CLIMATE_CAPABLE) -> {
                        ClimateType.Full(ClimateType.Full.Type.ECONNECT)
                    }
                    else -> {
                        ClimateType.DefaultClimateType.instance
                    }
                }

                // Matches a feature whose direct superclass is AdvancedControls, so only direct
                // subclass instances are found. isBriroRoEnabled finds BriroRo the same way. If
                // nothing matches, every advanced control flag below becomes false.
                val advancedRemoteControl = appFeatures.appFeatures
                    .find { it.javaClass.superclass == AppFeature.AdvancedControls::class.java } as AppFeature.AdvancedControls?

                // only REFRESH if user can send command
                selectedUuidFlow.value = if (isRemoteServiceEnabled) UUID.randomUUID() else null

                // Hazard and door flags are computed by extensions that take the nullable
                // aggregator directly. The VIN falls back to an empty string when there is no
                // aggregator.
                DashboardRemoteUCSubstate(
                    errors = oldVehicleResource.errors,
                    isLoading = oldVehicleResource.isLoading,
                    hazardLightsEnabled = aggregator.isHazardLightsEnabled(),
                    doorLockUnlockEnabled = aggregator.isDoorLockUnlockEnabled(),
                    climateEnabled = newLogicFlag,
                    alviRaDisplay = alviRaDisplay,
                    alviRaService = alviRaService,
                    selectedVehicleVIN = aggregator?.vin ?: String.empty,
                    climateType = climateType,
                    scheduleEnabled = isScheduleEnabled(aggregator),
                    isHeadlightsEnabled = advancedRemoteControl?.lights == true,
                    isHornEnabled = advancedRemoteControl?.horn == true,
                    isLockTrunkEnabled = advancedRemoteControl?.trunkLock == true,
                    isUnlockTrunkEnabled = advancedRemoteControl?.trunkUnlock == true,
                    isBuzzerEnabled = advancedRemoteControl?.buzzer == true,
                    isPowerWindowsEnabled = advancedRemoteControl?.powerWindow == true
                )
            }

    /**
     * The filter drops null UUIDs, so no refresh runs while remote service is unavailable.
     * flatMapLatest cancels the running refreshData stream whenever the withLoading flag or the
     * UUID changes, and starts a new one.
     */
    @get:VisibleForTesting
    val climateData: Flow<GetClimateStatusUCStateWrapper>
        get() = remoteStateFlow
            .combine(selectedUuidFlow) { remoteStateFlow, selectedUuid -> Pair(remoteStateFlow, selectedUuid) }
            .filter { (_, selectedUuid) -> selectedUuid != null }
            .flatMapLatest { (remoteStateFlow, _) ->
                observeClimateStatusUC
                    .refreshData(true)
                    .map {
                        // withLoading is captured from the remote state that started this refresh,
                        // not read again on each status emission.
                        GetClimateStatusUCStateWrapper(
                            errors = it.errors,
                            status = it.status,
                            isLoading = it.isLoading,
                            withLoading = remoteStateFlow.withLoading,
                        )
                    }
            }

    /**
     * True only when FULL_CLIMATE is enabled and either BriroRo.showWhenClimateStartsEngine is true, or the
     * vehicle lacks CLIMATE_START_ENGINE. For example, showWhenClimateStartsEngine false on a vehicle with
     * CLIMATE_START_ENGINE gives false. A missing BriroRo entry counts as showWhenClimateStartsEngine not true.
     */
    fun isBriroRoEnabled(
        appFeatures: Set<AppFeature>,
        vehicleFeatures: VehicleFeatures?,
    ): Boolean = appFeatures.isFeatureEnabled(FeatureKey.FULL_CLIMATE) &&
            (
                (appFeatures.find { it.javaClass.superclass == AppFeature.BriroRo::class.java } as AppFeature.BriroRo?)
                    ?.showWhenClimateStartsEngine.isTrue() ||
                    (
                        (appFeatures.find { it.javaClass.superclass == AppFeature.BriroRo::class.java } as AppFeature.BriroRo?)
                            ?.showWhenClimateStartsEngine.isTrue()
                            .not() &&
                            (vehicleFeatures?.features?.containsAllFeatures(VehicleFeatures.Feature.CLIMATE_START_ENGINE)).isTrue()
                                .not()
                        )
                )

    /**
     * Any null along the chain, or a missing AC_SCHEDULING capability, gives false.
     */
    fun isScheduleEnabled(vehicle: VehicleAggregator?): Boolean =
        vehicle
            ?.features
            ?.extendedCapabilities
            ?.contains(VehicleFeatures.ExtendedCapability.AC_SCHEDULING) == true

    /**
     * Used as runFlow's error mapper in invoke. It turns a thrown error into a state with one
     * error tagged as coming from a use case.
     */
    private fun toErrorState(error: Throwable): DashboardFullRemoteState {
        return DashboardFullRemoteState(
            errors = listOf(
                Resource.Error<Nothing>(
                    throwable = error,
                    type = DataSource2.UseCase(),
                )
            )
        )
    }

    /**
     * Error mapper for statusFlow. It builds the same single use-case error as toErrorState.
     */
    private fun toVisibilityErrorState(error: Throwable): DashboardFullRemoteState {
        return DashboardFullRemoteState(
            errors = listOf(
                Resource.Error<Nothing>(
                    throwable = error,
                    type = DataSource2.UseCase(),
                )
            )
        )
    }
}
