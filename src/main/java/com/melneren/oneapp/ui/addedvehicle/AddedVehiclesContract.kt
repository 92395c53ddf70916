/*
 * Declares the screen's states: a fetch result with vehicles, error and cache flag, plus a bare
 * selection signal.
 */
package com.melneren.oneapp.ui.addedvehicle

import oneapp.domain.dto.vehicle.Vehicle2

interface AddedVehiclesContract {
    sealed class UiState {
        data class FetchVehiclesResult(
            val vehicles: List<Vehicle2>?,
            val error: Throwable?,
            val hasVehicleInCache: Boolean,
        ) : UiState()
        object VehicleSelected : UiState()
    }
}
