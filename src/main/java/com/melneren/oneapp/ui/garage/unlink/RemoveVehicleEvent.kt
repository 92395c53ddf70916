/*
 * One-off commands the removal view model sends its screen; only image loading carries data.
 */
package com.melneren.oneapp.ui.garage.unlink

sealed class RemoveVehicleEvent {

    data class LoadVehicleImage(val vehicleImage: String) : RemoveVehicleEvent()

    object Finished : RemoveVehicleEvent()

    object SubmitAddress : RemoveVehicleEvent()
}
