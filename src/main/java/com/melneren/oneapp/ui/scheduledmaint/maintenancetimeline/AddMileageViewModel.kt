/*
 * Checks the odometer text typed into the bound field. It either sets an error message or emits a
 * one-shot event that the activity turns into navigation.
 */
package com.melneren.oneapp.ui.scheduledmaint.maintenancetimeline

import android.content.Context
import androidx.databinding.ObservableField
import com.melneren.oneapp.ui.BaseViewModel
import oneapp.utils.bases.binding.SingleLiveEvent
import app.resources3.StringResourceIds

class AddMileageViewModel(private val context: Context) : BaseViewModel() {
    var odometerInput = ObservableField<String>()
        private set
    val errorMessage = ObservableField<String>()
    val navigationEvents = SingleLiveEvent<NavigationEvent>()

    fun submitOdometer() {
        val odometer = odometerInput.get()
        // Text that fails to parse becomes 0. For example, "abc" or a number too large for Int
        // gives null, then 0, so it is rejected like "0" or empty text, while "-5" passes.
        val odometerIntValue = odometer?.toIntOrNull() ?: 0
        if (odometer.isNullOrEmpty() || odometerIntValue == 0) {
            errorMessage.set(
                context.resources.getString(
                    StringResourceIds.valid_odometer_txt
                )
            )
            return
        }
        // Passes the raw string, not the parsed Int, so "007" reaches the timeline unchanged.
        navigationEvents.postValue(NavigationEvent.NavigateToMaintenanceTimelineScreen(odometer))
    }

    sealed class NavigationEvent {
        data class NavigateToMaintenanceTimelineScreen(val odoMeterValue: String?) : NavigationEvent()
    }
}
