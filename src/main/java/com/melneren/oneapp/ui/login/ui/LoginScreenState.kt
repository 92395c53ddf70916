/*
 * Declares the observable state a login screen binds to: counts, progress, visibility, integer
 * title, message, image and field-error values, a submit flag and a selected index. It also
 * defines sealed login events.
 */
package com.melneren.oneapp.ui.login.ui

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import oneapp.domain.dto.vehicle.VehicleAggregator

interface LoginScreenState {
    val errorCount: ObservableInt
    val progress: ObservableInt
    val visibility: ObservableInt
    val titleRes: ObservableInt
    val messageRes: ObservableInt
    val isSubmitEnabled: ObservableBoolean
    val selectedIndex: ObservableInt
    val usernameError: ObservableInt
    val passwordError: ObservableInt
    val imageRes: ObservableInt

    sealed class LoginEvent {
        object Cleared : LoginEvent()
        object Refreshing : LoginEvent()
        object Idle : LoginEvent()
        /**
         * Both fields are set together, and nothing here stops a result from carrying vehicles and
         * an error at once.
         */
        data class VehicleResult(
            val vehicleList: List<VehicleAggregator>,
            val error: Throwable?
        ) : LoginEvent()
        /**
         * The error defaults to null, so a success can be built from isSuccess alone.
         */
        data class OrdersEvent(
            val isSuccess: Boolean,
            val error: Throwable? = null
        ) : LoginEvent()
    }
}
