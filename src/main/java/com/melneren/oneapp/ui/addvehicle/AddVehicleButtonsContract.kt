/*
 * Defines what an add-vehicle button bar binds to: observable flags for validity, progress and
 * error, handlers for add, cancel and confirm clicks, and three progress states.
 */
package com.melneren.oneapp.ui.addvehicle

import androidx.databinding.ObservableBoolean

interface AddVehicleButtonsContract {
    val isValid: ObservableBoolean
    val showProgress: ObservableBoolean
    val showError: ObservableBoolean

    fun onAddClicked()
    fun onCancelClicked()
    fun onConfirmClicked()

    sealed class AddVehicleProgressState {
        object SubmittingState : AddVehicleProgressState()
        object VerifyingState : AddVehicleProgressState()
        object CompletedState : AddVehicleProgressState()
    }
}
