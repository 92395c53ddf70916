/*
 * Declares the observable fields a dashboard telemetry card binds to, the battery status action,
 * and the single view state that action can emit.
 */
package com.melneren.oneapp.ui.olddashboard.telemetry

import oneapp.design.widgets.gauge.OAFuelGauge
import oneapp.utils.bases.binding.ObservableFieldKt

interface DashboardTelemetryContract {
    val isVisible: ObservableFieldKt<Boolean>
    val isLoading: ObservableFieldKt<Boolean>
    val canShowBatteryStatus: ObservableFieldKt<Boolean>
    val mileage: ObservableFieldKt<String>
    val range: ObservableFieldKt<String>
    val fuelGauge: ObservableFieldKt<OAFuelGauge.FuelState>
    val lastUpdated: ObservableFieldKt<String>

    fun showBatteryStatus()

    sealed class ViewState {
        // isPhev is nullable, so a consumer has to handle an unknown value as well as true and
        // false.
        data class ShowBatteryStatus(val isPhev: Boolean?) : ViewState()
    }
}
