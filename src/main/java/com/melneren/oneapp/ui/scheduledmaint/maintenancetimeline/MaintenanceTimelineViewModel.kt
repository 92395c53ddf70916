/*
 * Loads a vehicle's maintenance schedule through VehicleAPIManager and reports the outcome through
 * LiveData to an observing screen. loadMaintenanceSchedule calls showEmptyState before the
 * request, and the callback calls resetState when it starts. On success the callback sets
 * emptyState and, when tasks exist, scheduleDetailsLiveData; a server error sets errorState.
 * Navigation works in two separate steps: emitNavigateEvent only raises navigateEvent, and
 * navigateToScheduleMain starts ScheduleMaintenanceMainActivity from the context it is given.
 */
package com.melneren.oneapp.ui.scheduledmaint.maintenancetimeline

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import app.network.BaseCallback
import com.melneren.oneapp.domainoneapp.dealer.ScheduleMaintenanceDetails
import com.melneren.oneapp.domainoneapp.dealer.ScheduleMaintenanceTimeline
import com.melneren.oneapp.network.api.manager.VehicleAPIManager
import com.melneren.oneapp.ui.BaseViewModel
import com.melneren.oneapp.ui.scheduledmaint.ScheduleMaintenanceMainActivity
import oneapp.framework.sources.preferences.old.PreferenceHolder
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utilsnative.api.errors.OneAppNetworkError

class MaintenanceTimelineViewModel(
    private val vehicleApiManager: VehicleAPIManager,
    private val sharedPreferenceManager: PreferenceHolder
) : BaseViewModel() {
    val scheduleDetailsLiveData = MutableLiveData<ArrayList<ScheduleMaintenanceDetails>>()
    val emptyState = MutableLiveData<Boolean>()
    /**
     * Only emitNavigateEvent sets this, and it always sets it to true.
     */
    val navigateEvent = SingleLiveEvent<Boolean>()
    val errorState = MutableLiveData<Boolean>()


    fun loadMaintenanceSchedule(vin: String, lastKnowMielage: String) {
        showEmptyState()
        vehicleApiManager.getMaintenanceSchedule(
            vin,
            lastKnowMielage,
            object : BaseCallback<ScheduleMaintenanceTimeline>() {
                override fun onStart() {
                    resetState()
                }

                override fun onSuccess(response: ScheduleMaintenanceTimeline) {
                    // The safe calls give null when the payload or its details list is absent.
                    val taskList = response?.payload?.scheduleMaintenanceDetails

                    // Emptiness is judged only by the first interval's tasks. A null or empty
                    // details list, or a first entry with no tasks, counts as empty even when
                    // later intervals have tasks.
                    if (taskList?.getOrNull(0)?.maintenanceTasks.isNullOrEmpty()) {
                        emptyState.value = true
                        sharedPreferenceManager.getVehicleInfo()?.modelDescription

                    } else {
                        emptyState.value = false
                        // The whole list is published, not just the first entry.
                        scheduleDetailsLiveData.value = taskList
                    }

                }


                override fun onServerError(
                    httpCode: Int,
                    errorResponse: OneAppNetworkError.ErrorResponse
                ) {
                    // Only server errors are reported here. errorState is set to true and this
                    // class never clears it.
                    errorState.value = true
                }
            })
    }

    fun emitNavigateEvent() {
        navigateEvent.value = true
    }

    fun navigateToScheduleMain(context: Context) {

        val maintenanceMainActivityIntent =
            Intent(context, ScheduleMaintenanceMainActivity::class.java)
        // The caller supplies the context for each call, so the view model keeps no reference to
        // it.
        context.startActivity(maintenanceMainActivityIntent)
    }

}
