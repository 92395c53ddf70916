/*
 * Drives the dashboard telemetry card. A selected vehicle arrives through updateVehicle, which
 * calls fetchTelemetry. When that vehicle has the telemetry feature, the odometer use case is
 * subscribed, and each emitted state flows through updateTelemetry into the mileage, range, fuel
 * gauge and last-updated fields, while loading callbacks drive isLoading and errors replace the
 * values with dashes. The gauge variant picked in updateFuelGauge also sets canShowBatteryStatus,
 * and showBatteryStatus later reads that gauge back to emit a view state.
 */
package com.melneren.oneapp.ui.olddashboard.telemetry

import androidx.annotation.VisibleForTesting
import com.melneren.oneapp.base.vm.UIViewModel
import app.context.CoroutineDispatchers
import dashboard.usecase.OdometerState
import dashboard.usecase.OdometerUseCase
import app.datetime.DateFormatter
import app.errorlog.logErrors
import job.SingleJobTracker
import oneapp.design.widgets.gauge.OABattery
import oneapp.design.widgets.gauge.OAFuelGauge
import oneapp.domain.dto.vehicle.OdometerDetails
import oneapp.domain.dto.vehicle.VehicleFeatures
import oneapp.domain.dto.vehicle.VehicleGeneral
import oneapp.domain.dto.vehicle.Vehicle2
import oneapp.domain.internal.bases.source.Resource
import oneapp.framework.sources.preferences.old.PreferenceHolder
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.addTo
import oneapp.utilsnative.extensions.dash
import oneapp.utilsnative.extensions.letBoth
import app.resources3.StringResourceIds
import app.units.UnitFormatter

class DashboardTelemetryVM(
    private val useCase: OdometerUseCase,
    private val contextProvider: CoroutineDispatchers,
    private val valuesBasedOnUnitTypeManager: UnitFormatter,
    private val dateTimeManager: DateFormatter,
    private val sharePreferenceManager: PreferenceHolder
) : UIViewModel(), DashboardTelemetryContract {

    /**
     * Kept so fetchTelemetry can run again for the same vehicle; while it is null the card stays
     * hidden.
     */
    private var selectedVehicle: Vehicle2? = null
    private val batteryStatusEvent = SingleLiveEvent<DashboardTelemetryContract.ViewState>()
    override val isVisible = ObservableFieldKt<Boolean>()
    /**
     * Starts true so the card shows as loading before the first state arrives; reset puts it back
     * to true.
     */
    override val isLoading = ObservableFieldKt(true)
    override val canShowBatteryStatus = ObservableFieldKt(false)
    override val mileage = ObservableFieldKt<String>()
    override val range = ObservableFieldKt<String>()
    override val fuelGauge = ObservableFieldKt<OAFuelGauge.FuelState>()
    override val lastUpdated = ObservableFieldKt<String>()
    val batteryStatusEvents: SingleLiveEvent<DashboardTelemetryContract.ViewState> get() = batteryStatusEvent

    private val jobs = SingleJobTracker()

    fun fetchTelemetry() {
        val vehicle = selectedVehicle
        // With no vehicle the card is hidden and no subscription is started.
        if (vehicle != null) {
            // A null features object counts as disabled because the result is compared with true.
            if (vehicle.features?.isFeatureEnabled(VehicleFeatures.Feature.TELEMETRY) == true) {
                isVisible.set(true)
                launchSubscribeState(
                    { useCase() },
                    SubscribeStateConfig(contextProvider),
                    errorHandler = object : ServiceErrorHandler<OdometerState>(serviceCallback) {
                        // On failure each displayed value becomes a dash and the gauge shows a
                        // fuel reading with no value, so numbers from an earlier state do not stay
                        // on screen.
                        override fun onError(errors: List<Resource.Error<*>>, state: OdometerState?) {
                            errors.logErrors(DashboardTelemetryVM::class.java)
                            mileage.set(String.dash)
                            range.set(String.dash)
                            lastUpdated.set(String.dash)
                            fuelGauge.set(OAFuelGauge.FuelState.Basic(value = null, labelResId = StringResourceIds.dashboard_fuel))
                        }
                    }, onStateUpdate = { state ->
                        updateTelemetry(state, vehicle)
                    }, onStateLoading = { loading, _ ->
                        isLoading.setWithoutCompare(loading)
                    })
                    .addTo(jobs)
            } else {
                isVisible.set(false)
            }
        } else {
            isVisible.setWithoutCompare(false)
        }
    }

    override fun showBatteryStatus() {
        // isPhev is true only when the current gauge is the Full state, which updateFuelGauge
        // builds only for plug-in hybrids; before any gauge is set it is false.
        batteryStatusEvent.value = DashboardTelemetryContract.ViewState.ShowBatteryStatus(this@DashboardTelemetryVM.fuelGauge.get() is OAFuelGauge.FuelState.Full)
    }

    /**
     * Every call fetches again, including with null, which hides the card.
     */
    fun updateVehicle(vehicle: Vehicle2?) {
        selectedVehicle = vehicle
        fetchTelemetry()
    }

    @VisibleForTesting
    fun updateTelemetry(state: OdometerState, vehicle: Vehicle2) {
        // A state without odometer details leaves every field unchanged.
        val telemetryDetails = state.odometerDetails ?: return
        // Remember the latest odometer reading per vehicle
        val newMileage = telemetryDetails.odometer?.value?.toInt()
        // The stored reading is keyed by VIN, so each vehicle keeps only its latest value, and a
        // missing odometer value leaves the stored one untouched.
        if (newMileage != null) {
            sharePreferenceManager.appData2.getMileage().put(vehicle.vin, newMileage.toInt())
        }

        this@DashboardTelemetryVM.mileage.setWithoutCompare(telemetryDetails.odometer.formatDistance)
        range.setWithoutCompare(telemetryDetails.distanceToEmpty.formatDistance)
        updateFuelGauge(telemetryDetails, state.isMetric, state.isAvailable)
        // A missing timestamp shows a dash instead of a relative date.
        lastUpdated.set(telemetryDetails.timestamp?.let { dateTimeManager.getRelativeDateWithTime(it) } ?: String.dash)
    }

    /**
     * The fuel type picks both the gauge and the battery flag. Plug-in hybrids take the flag from
     * phevStatus and get a fuel-plus-battery gauge. Electric vehicles take it from batteryStatus
     * and get a battery-only gauge. Hydrogen and every other type turn the flag off and get a
     * single-value gauge that differs only in its label.
     */
    private fun updateFuelGauge(telemetryDetails: OdometerDetails, phevStatus: Boolean, batteryStatus: Boolean) {
        fuelGauge.set(
            when (telemetryDetails.fuelType) {
                VehicleGeneral.FuelType.PLUGIN_HYBRID -> {
                    // The flag is set inside the branch before the gauge is built, so it is
                    // already updated when fuelGauge.set publishes the new gauge.
                    canShowBatteryStatus.set(phevStatus)
                    OAFuelGauge.FuelState.Full(
                        fuelValue = telemetryDetails.fuelLevel,
                        batteryValue = telemetryDetails.batteryLevel,
                        chargingStatus = telemetryDetails.chargingStatus.toBatteryChargingStatus()
                    )
                }
                VehicleGeneral.FuelType.ELECTRIC -> {
                    canShowBatteryStatus.set(batteryStatus)
                    OAFuelGauge.FuelState.Battery(
                        telemetryDetails.batteryLevel,
                        telemetryDetails.chargingStatus.toBatteryChargingStatus()
                    )
                }
                VehicleGeneral.FuelType.HYDROGEN -> {
                    canShowBatteryStatus.set(false)
                    OAFuelGauge.FuelState.Basic(
                        value = telemetryDetails.fuelLevel,
                        labelResId = StringResourceIds.dashboard_hydrogen
                    )
                }
                else -> {
                    canShowBatteryStatus.set(false)
                    OAFuelGauge.FuelState.Basic(
                        value = telemetryDetails.fuelLevel,
                        labelResId = StringResourceIds.dashboard_fuel
                    )
                }
            }
        )
    }

    private fun OdometerDetails.ChargingStatus.toBatteryChargingStatus(): OABattery.ChargingStatus {
        // Maps each charging status one to one. Because this when is used as an expression with no
        // else branch, adding an enum constant breaks compilation until it is mapped here.
        return when (this) {
            OdometerDetails.ChargingStatus.CHARGING -> OABattery.ChargingStatus.CHARGING
            OdometerDetails.ChargingStatus.PLUGGED -> OABattery.ChargingStatus.PLUGGED
            OdometerDetails.ChargingStatus.NONE -> OABattery.ChargingStatus.NONE
        }
    }

    fun reset() {
        // Only the loading flag is restored; the displayed values stay until the next fetch
        // replaces them.
        isLoading.setWithoutCompare(true)
    }

    // Non-negative distance formatted with its unit, or a dash when the value or unit is missing
    private val OdometerDetails.ValueUnit?.formatDistance: String
        get() = this?.value?.coerceAtLeast(0)
            .letBoth(this?.unit) { amount, distanceUnit ->
                valuesBasedOnUnitTypeManager.getDistanceInMajorUnit(amount.toDouble(), 0, distanceUnit)
            } ?: String.dash
}
