/*
 * Defines what the add-vehicle input view binds to: a button-enabled flag, observable input text,
 * a back-press handler and a VIN callback, plus a dismiss action and an old-vehicle action.
 */
package com.melneren.oneapp.ui.addvehicle

import androidx.databinding.ObservableBoolean
import com.melneren.oneapp.domainoneapp.vehicle.VehicleDetail
import oneapp.utils.bases.binding.ObservableFieldKt

interface AddVehicleContract {

    sealed class AddVehicleAction {
        object DismissAction : AddVehicleAction()
        data class ShowOldVehicleDetails(val oldVehicle: VehicleDetail?) : AddVehicleAction()
    }
    val isButtonEnabled: ObservableBoolean
    val inputText: ObservableFieldKt<String>

    fun onBackPressed()

    val vinChangeCallback: ((vin: String) -> Unit)
}
