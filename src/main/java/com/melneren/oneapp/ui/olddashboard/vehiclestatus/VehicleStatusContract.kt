/*
 * Binding surface for the vehicle-status button: observable resource ids for icon, colour and
 * text, flags for visibility and data presence, and a click callback.
 */
package com.melneren.oneapp.ui.olddashboard.vehiclestatus

import androidx.databinding.ObservableInt
import oneapp.utils.bases.binding.ObservableFieldKt

interface VehicleStatusContract {

    sealed class VehicleStatusEvent {
        object OpenDetailsEvent : VehicleStatusEvent()
    }

    fun onStatusClicked()
    fun getStatusIcon(): ObservableInt
    fun getStatusIconColor(): ObservableInt
    fun getStatusText(): ObservableInt
    fun isVisible(): ObservableFieldKt<Boolean>
    fun getHasStatusData(): ObservableFieldKt<Boolean>
}
