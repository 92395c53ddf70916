package com.melneren.oneapp.ui.vehiclestatus

import app.result.DataAdapter
import app.vehiclestatus.binding.VehicleStatusItemWrapper
import oneapp.utils.bases.binding.ObservableFieldKt

interface VehicleStatusVMContract {

    sealed class VehicleStatusEvent {
        /**
         * Sent by the retry action of a failed status load.
         */
        object ReloadEvent : VehicleStatusEvent()
    }

    val adapterValue: ObservableFieldKt<DataAdapter<VehicleStatusItemWrapper>>

    /**
     * Use setWithoutCompare method only to ensure the value is updated first and can infer the value is not
     * equal to the newly provided one. See [ObservableFieldKt.setWithoutCompare].
     */
    val isEmpty: ObservableFieldKt<Boolean>

    /**
     * Use setWithoutCompare method only to ensure the value is updated first and can infer the value is not
     * equal to the newly provided one. See [ObservableFieldKt.setWithoutCompare].
     */
    val isLoading: ObservableFieldKt<Boolean>

    /**
     * Called on pull-to-refresh.
     */
    fun onRefresh()
}
