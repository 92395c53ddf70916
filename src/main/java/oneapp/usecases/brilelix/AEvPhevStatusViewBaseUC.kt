/*
 * Produces a stream of EV/PHEV status view states for the selected vehicle, which subclasses
 * tailor through featureKey and mapStatus. The selected vehicle's rules feed app features for
 * featureKey, then a combined stream of vehicle status, charging status and charging config for
 * that vehicle's VIN, and each combination becomes one state. flatMapLatest at every level cancels
 * the inner streams when an outer one emits. Two private MutableStateFlow triggers let refresh()
 * restart all three data streams and resetSchedules() restart only the charging config stream.
 */
package oneapp.usecases.brilelix

import app.appfeatures.AppFeatureStreamUseCase
import app.vehicle.capability.containsAllExtendedCapabilities
import charging.ChargingSessionUseCase
import charging.ChargingStreamUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import oneapp.domain.appfeatures.AppFeature
import oneapp.domain.appfeatures.FeatureKey
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.dto.vehicle.VehicleFeatures.ExtendedCapability
import oneapp.domain.dto.vehicle.VehicleFeatures.ExtendedCapability.DAILY_CHARGE
import oneapp.domain.dto.vehicle.VehicleFeatures.ExtendedCapability.NEXT_CHARGE
import oneapp.domain.dto.vehicle.VehicleFeatures.ExtendedCapability.WEEKLY_CHARGE
import oneapp.domain.dto.vehicle.remote.EvPhevStatus
import oneapp.domain.dto.privorio.DisableSchedulesDisclaimerType
import oneapp.domain.dto.privorio.DisableSchedulesDisclaimerType.NONE
import oneapp.domain.dto.privorio.DisableSchedulesDisclaimerType.VEHICLE_WITH_CHARGING_SCHEDULES_LIMITED_FUNCTIONALITY_DISCLAIMER
import oneapp.domain.dto.privorio.DisableSchedulesDisclaimerType.VEHICLE_WITH_DISABLE_SCHEDULE_CAPABILITIES_DISCLAIMER
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.isTrue
import oneapp.utilsnative.extensions.orEmpty
import tormevik.TormeVik
import app.usecases.ChargingConfigResult
import app.usecases.PrivorioStateResult
import app.usecases.ScheduleRefreshUseCase
import app.usecases.VehicleStatus
import app.usecases.VehicleStatusUseCase
import app.usecases.PrivorioStreamUseCase
import app.vehicle.VehicleRuleUseCase
import java.util.UUID

/**
 * Base use case for the EV/PHEV status views.
 * Combines the vehicle status, the charging status and the smart charging state
 * of the selected vehicle into a single view state.
 */
abstract class AEvPhevStatusViewBaseUC(
    private val observeEvPhevStatusUC: VehicleStatusUseCase,
    private val getSelectedVehicleUC: VehicleRuleUseCase,
    private val observeAppFeaturesUC: AppFeatureStreamUseCase,
    private val chargingStatusUC: ChargingStreamUseCase,
    private val getTormeVikUC: PrivorioStreamUseCase,
) : ScheduleRefreshUseCase {

    /**
     * Chosen by the subclass; selects which app features are observed, and so which
     * ChargingStatusFeature flags gate the schedule, next charge and charge time sections.
     */
    abstract val featureKey: FeatureKey

    /**
     * Subclass hook applied only to the status shown in the view state; it receives null when the
     * vehicle status has none and may return null.
     */
    abstract fun mapStatus(status: EvPhevStatus?): EvPhevStatus?

    override fun invoke(): Flow<PrivorioStateResult> =
        runFlow(EvPhevStatusViewBaseUCState(isLoading = true), ::errorState) {
            // A new rule emission cancels the feature and data streams built for the previous one,
            // so a vehicle switch never mixes states of two VINs.
            getSelectedVehicleUC.observeRules(false, VehicleAggregatorRule.BrileLix).loadingFlow().flatMapLatest { selectedVehicleState ->

                if (selectedVehicleState.errors.isEmpty()) {
                    // Each feature update rebuilds the data stream for the same VIN, so capability
                    // and feature flags below are fixed for the life of one inner stream.
                    observeAppFeaturesUC.observeFeatures(featureKey).loadingFlow().flatMapLatest { appFeatureState ->

                        val chargingStatusFeatureState: AppFeature.ChargingStatusFeature? =
                            appFeatureState.appFeatures
                                .filterIsInstance<AppFeature.ChargingStatusFeature>()
                                .firstOrNull()

                        // Null when the aggregator or its features are missing; every capability
                        // check below then yields false.
                        val selectedVehicleExtendedCapabilities: List<ExtendedCapability>? =
                            selectedVehicleState.aggregator?.features?.extendedCapabilities

                        // An empty VIN is still passed on when there is no aggregator.
                        val vin: String = selectedVehicleState.aggregator?.vin.orEmpty()

                        // Emits once per combined sub state, and only after all three sources have
                        // each emitted at least once.
                        createDataStream(vin).map { subState ->

                            val evPhevStatusState: VehicleStatus = subState.evPhevStatusState
                            val chargingStatusState: ChargingSessionUseCase =
                                subState.chargingStatusState
                            val tormeVikState: ChargingConfigResult = subState.tormeVikState

                            // Non-short-circuit or: any of the three sources still loading marks
                            // the whole state as loading.
                            val isLoading: Boolean = evPhevStatusState.isLoading or
                                chargingStatusState.isLoading or
                                tormeVikState.isLoading
                            // Vehicle status errors come first, then charging config errors;
                            // charging session errors are not added here.
                            val errors: List<Resource.Error<*>> =
                                evPhevStatusState.errors + tormeVikState.errors
                            // Only the displayed status goes through mapStatus; computeDisclaimer
                            // receives the unmapped brileLix.
                            val status: EvPhevStatus? = mapStatus(evPhevStatusState.brileLix)

                            // Both the vehicle capability and the feature flag must be true, e.g.
                            // WEEKLY_CHARGE present but isScheduleShown false gives false.
                            val isWeeklyCharge: Boolean =
                                selectedVehicleExtendedCapabilities
                                    ?.containsAllExtendedCapabilities(WEEKLY_CHARGE).isTrue() &&
                                    chargingStatusFeatureState?.isScheduleShown.isTrue()

                            val isNextCharge: Boolean =
                                selectedVehicleExtendedCapabilities
                                    ?.containsAllExtendedCapabilities(NEXT_CHARGE).isTrue() &&
                                    chargingStatusFeatureState?.isNextChargeShown.isTrue()

                            val isDailyCharge: Boolean =
                                selectedVehicleExtendedCapabilities
                                    ?.containsAllExtendedCapabilities(DAILY_CHARGE).isTrue() &&
                                    chargingStatusFeatureState?.isChargeTimeShown.isTrue()

                            // Unlike the three flags above, this depends only on the feature, not
                            // on a vehicle capability.
                            val isAlertDays: Boolean = chargingStatusFeatureState?.isPublicWelviViaShown.isTrue()

                            val chargingConfig: TormeVik? = tormeVikState.chargingConfig

                            // This is null when there is no charging config or privorio list, and
                            // computeDisclaimer treats that as no wallboxes.
                            val hasWallboxes: Boolean? =
                                tormeVikState.chargingConfig?.wallboxes?.isNotEmpty()

                            // See computeDisclaimer for how wallboxes, capabilities and schedules
                            // pick the type.
                            val disableSchedulesDisclaimerType: DisableSchedulesDisclaimerType =
                                computeDisclaimer(
                                    hasWallboxes.isTrue(),
                                    selectedVehicleExtendedCapabilities,
                                    evPhevStatusState.brileLix
                                )

                            EvPhevStatusViewBaseUCState(
                                errors = errors,
                                isLoading = isLoading,
                                brileLix = status,
                                showSchedule = isWeeklyCharge,
                                showNextCharge = isNextCharge,
                                showChargeTime = isDailyCharge,
                                publicWelviVia = isAlertDays,
                                chargingRequestStatus = chargingStatusState.getUnlockStationStatus(),
                                vin = vin,
                                tormeVik = chargingConfig,
                                pendingCommands = tormeVikState.wallboxes,
                                tormeVikErrors = tormeVikState.errors,
                                disableSchedulesDisclaimerType = disableSchedulesDisclaimerType
                            )
                        }
                    }
                } else {
                    // The selected-vehicle errors end the chain here: no features or data streams
                    // are subscribed until the rules emit without errors.
                    flowOf(EvPhevStatusViewBaseUCState(errors = selectedVehicleState.errors))
                }
            }
        }

    override fun resetSchedules() {
        // tryEmit on a MutableStateFlow does not suspend, and a fresh random UUID differs from the
        // current value, so equality conflation never drops the trigger.
        resetSchedulesTrigger.tryEmit(UUID.randomUUID())
    }

    override fun refresh() {
        refreshTrigger.tryEmit(UUID.randomUUID())
    }

    // Emitting a new UUID restarts the streams that depend on the trigger.
    private val refreshTrigger = MutableStateFlow(UUID.randomUUID())
    /**
     * Must be declared before tormeVikStream, since property initializers run in order and that
     * stream reads this field when built.
     */
    private val resetSchedulesTrigger = MutableStateFlow(UUID.randomUUID())
    /**
     * Shared by every data stream; each collection calls getTormeVikUC anew, so both refresh and
     * resetSchedules restart it, while resetSchedules alone leaves vehicle and charging status
     * running.
     */
    private val tormeVikStream: Flow<ChargingConfigResult> =
        resetSchedulesTrigger.flatMapLatest { getTormeVikUC.invoke() }

    /**
     * A refresh trigger cancels the running combine and subscribes to all three sources again for
     * the same VIN.
     */
    private fun createDataStream(vin: String): Flow<BrileLixViewUCSubState> =
        refreshTrigger.flatMapLatest {
            combine(
                observeEvPhevStatusUC.observeVehicleStatus(vin, true),
                chargingStatusUC.invoke(),
                tormeVikStream,
                transform = { e, c, s -> BrileLixViewUCSubState(e, c, s) })
        }

    /**
     * Without wallboxes the result is always NONE; LIMITED_FUNCTIONALITY takes precedence over
     * DISABLE_SCHEDULE_CAPABILITIES when both apply.
     */
    private fun computeDisclaimer(
        hasWallboxes: Boolean,
        capabilities: List<ExtendedCapability>?,
        brileLix: EvPhevStatus?,
    ): DisableSchedulesDisclaimerType {
        // Stays NONE unless the weekly charge check below finds an enabled schedule.
        var type = NONE
        if (
            hasWallboxes && capabilities?.containsAllExtendedCapabilities(WEEKLY_CHARGE).isTrue()
        ) {
            if (brileLix?.chargingSchedules?.isNotEmpty().isTrue()) {
                brileLix?.chargingSchedules?.let { schedules ->
                    if (schedules.any { it.enabled == true })
                        // A schedule whose enabled is null counts as not enabled; e.g. schedules
                        // [null, false, true] select this type.
                        type = VEHICLE_WITH_DISABLE_SCHEDULE_CAPABILITIES_DISCLAIMER
                }
            }
        }

        // Example: wallboxes present, NEXT_CHARGE capability and a non-null nextChargingEvent give
        // LIMITED_FUNCTIONALITY even when the weekly check above already set the other type.
        return if (hasWallboxes && (
                (capabilities?.containsAllExtendedCapabilities(NEXT_CHARGE).isTrue() &&
                    brileLix?.nextChargingEvent != null) ||
                    (capabilities?.containsAllExtendedCapabilities(DAILY_CHARGE).isTrue() &&
                        brileLix?.chargingTime != null)
                )
        ) VEHICLE_WITH_CHARGING_SCHEDULES_LIMITED_FUNCTIONALITY_DISCLAIMER
        else type
    }

    /**
     * Wraps the throwable in a single Resource.Error with an internal data source; every other
     * field keeps its default value.
     */
    private fun errorState(error: Throwable) = EvPhevStatusViewBaseUCState(
        errors = listOf(Resource.Error<Nothing>(error, DataSource2.Internal())),
    )

    /**
     * Holds the latest value of each combined source, in the order they are passed to combine.
     */
    data class BrileLixViewUCSubState(
        val evPhevStatusState: VehicleStatus,
        val chargingStatusState: ChargingSessionUseCase,
        val tormeVikState: ChargingConfigResult,
    )

}
