/*
 * Builds the dashboard's vehicle-status stream with climateEnabled fixed to false. The selected
 * vehicle's General and Features rule streams are merged with the ADVANCED_CONTROLS app-feature
 * stream into a DashboardRemoteUCSubstate, and invoke copies that substate into a
 * DashboardNoneRemoteUCState. A private MutableStateFlow of EngineDataRefreshable is combined in
 * as a second source, so writing to it makes the stream emit the latest state again. Each vehicle
 * emission resets that flow to withLoading = true, and refreshEngine sets it to withLoading =
 * false.
 */
package oneapp.usecases.dashboard.noclimate

import app.appfeatures.AppFeatureStreamUseCase
import app.usecase.vehicle.VehicleStatus
import app.usecase.vehicle.VehicleUseCase
import app.vehicle.VehicleAggregatorProvider
import app.vehicle.VehicleRuleStreamsUseCase
import app.vehicle.capability.containsAllFeatures
import dashboard.usecase.EngineRefreshUseCase
import kotlinx.coroutines.flow.Flow
import oneapp.usecases.dashboard.isDoorLockUnlockEnabled
import oneapp.usecases.dashboard.isHazardLightsEnabled
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import oneapp.domain.appfeatures.AppFeature
import oneapp.domain.appfeatures.FeatureKey
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.dto.vehicle.VehicleFeatures
import oneapp.domain.dto.vehicle.VehicleGeneral
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.usecase.UseCaseState
import oneapp.utilsnative.extensions.empty

class DashboardNoneRemoteUC(
    private val observeSelectedVehicleUC: VehicleRuleStreamsUseCase,
    private val observeAppFeaturesUC: AppFeatureStreamUseCase,
) : VehicleUseCase {

    /**
     * Shared state: getVehicleData writes withLoading = true on every vehicle emission and
     * refreshEngine writes false, while invoke uses it only as an emission trigger.
     */
    private val engineDataRefreshable: MutableStateFlow<EngineRefreshUseCase.EngineDataRefreshable> =
        MutableStateFlow(EngineRefreshUseCase.EngineDataRefreshable(withLoading = true))

    /**
     * Starts from a loading state and maps a thrown error through errorState, as passed to
     * runFlow.
     */
    override fun invoke(): Flow<VehicleStatus> = runFlow(
        startWith = DashboardNoneRemoteUCState(isLoading = true),
        onError = ::errorState
    ) {
        // The refreshable value is discarded, so its updates only repeat the newest substate, and
        // withLoading in the output is true whatever was written.
        combine(
            getBaseStream(),
            engineDataRefreshable,
        ) { remote, _ ->
            DashboardNoneRemoteUCState(
                errors = remote.errors,
                isLoading = remote.isLoading,
                hazardLightsEnabled = remote.hazardLightsEnabled,
                doorLockUnlockEnabled = remote.doorLockUnlockEnabled,
                climateEnabled = remote.climateEnabled,
                alviRaDisplay = remote.alviRaDisplay,
                alviRaService = remote.alviRaService,
                selectedVehicleVIN = remote.selectedVehicleVIN,
                withLoading = true,
                headlightsEnabled = remote.isHeadlightsEnabled,
                hornEnabled = remote.isHornEnabled,
                lockTrunkEnabled = remote.isLockTrunkEnabled,
                unlockTrunkEnabled = remote.isUnlockTrunkEnabled,
                buzzerEnabled = remote.isBuzzerEnabled,
                powerWindowsEnabled = remote.isPowerWindowsEnabled,
            )
        }
    }

    /**
     * A null aggregator gives an UNKNOWN display, a false remote-service flag and an empty VIN. If
     * no advanced-controls feature matches, all six control flags are false, since null == true is
     * false.
     */
    private fun getBaseStream(): Flow<DashboardRemoteUCSubstate> {
        // combine emits nothing until both sources have produced a value, then emits on every
        // later change using the latest value from each.
        return combine(
            getVehicleData().loadingFlow(),
            observeAppFeaturesUC.observeFeatures(FeatureKey.ADVANCED_CONTROLS).loadingFlow(),
        ) { vehicleProvider, advancedControlsFeatureUseCase ->
            // Only features whose direct superclass is AdvancedControls are matched.
            val advancedControls: AppFeature.AdvancedControls? =
                advancedControlsFeatureUseCase.appFeatures
                    .firstOrNull { it.javaClass.superclass == AppFeature.AdvancedControls::class.java }
                    as AppFeature.AdvancedControls?

            DashboardRemoteUCSubstate(
                errors = vehicleProvider.errors,
                isLoading = vehicleProvider.isLoading,
                hazardLightsEnabled = vehicleProvider.aggregator.isHazardLightsEnabled(),
                doorLockUnlockEnabled = vehicleProvider.aggregator.isDoorLockUnlockEnabled(),
                climateEnabled = false,
                alviRaDisplay = vehicleProvider.aggregator?.general?.remoteDisplay
                    ?: VehicleGeneral.RemoteDisplayStatus.UNKNOWN,
                alviRaService = vehicleProvider.aggregator?.features?.features
                    ?.containsAllFeatures(VehicleFeatures.Feature.REMOTE_SERVICE) == true,
                selectedVehicleVIN = vehicleProvider.aggregator?.vin ?: String.empty,
                isHeadlightsEnabled = advancedControls?.lights == true,
                isHornEnabled = advancedControls?.horn == true,
                isLockTrunkEnabled = advancedControls?.trunkLock == true,
                isUnlockTrunkEnabled = advancedControls?.trunkUnlock == true,
                isBuzzerEnabled = advancedControls?.buzzer == true,
                isPowerWindowsEnabled = advancedControls?.powerWindow == true,
            )
        }
    }

    /**
     * Wraps the throwable as a single Resource.Error tagged with a use-case data source; every
     * other field takes the state's defaults.
     */
    private fun errorState(error: Throwable): DashboardNoneRemoteUCState {
        return DashboardNoneRemoteUCState(errors = listOf(Resource.Error<Nothing>(error, DataSource2.UseCase())))
    }

    /**
     * Public, so any collector of this flow, not only getBaseStream, also triggers the refreshable
     * reset below.
     */
    fun getVehicleData(): Flow<VehicleAggregatorProvider> {
        return observeSelectedVehicleUC.observeRuleStreams(
            false,
            VehicleAggregatorRule.General,
            VehicleAggregatorRule.Features,
        ).onEach {
            // Runs on each vehicle emission, so an earlier refreshEngine value is overwritten by
            // withLoading = true.
            engineDataRefreshable.value = EngineRefreshUseCase.EngineDataRefreshable(withLoading = true)
        }
    }

    override fun refreshEngine() {
        // If StateFlow treats the new value as different from the current one, it emits, and
        // invoke then re-emits the current substate with its fields unchanged.
        engineDataRefreshable.value = EngineRefreshUseCase.EngineDataRefreshable(withLoading = false)
    }

    /**
     * Intermediate result of getBaseStream. Its defaults describe the no-data case: no errors, not
     * loading, every flag false, an UNKNOWN display and an empty VIN.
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
        val isHeadlightsEnabled: Boolean = false,
        val isHornEnabled: Boolean = false,
        val isLockTrunkEnabled: Boolean = false,
        val isUnlockTrunkEnabled: Boolean = false,
        val isBuzzerEnabled: Boolean = false,
        val isPowerWindowsEnabled: Boolean = false,
    ) : UseCaseState
}
